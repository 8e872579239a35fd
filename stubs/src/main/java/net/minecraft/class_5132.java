// Stand-in of Minecraft 1.21.1's DefaultAttributeContainer (see README): plain, only what this project calls.
package net.minecraft;

public class class_5132 {
    public static class_5133 method_26861() {
        return new class_5133();
    }

    public static class class_5133 {
        public class_5132 method_26866() {
            return new class_5132();
        }
    }
}
