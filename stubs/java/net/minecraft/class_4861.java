// Stand-in for Minecraft's ForgingScreenHandler (net.minecraft.screen.ForgingScreenHandler): input slots and an output.
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    /** input */
    protected final class_1263 field_22480;
    /** output */
    protected final class_1731 field_22479 = new class_1731();

    protected class_4861(int inputSize) {
        field_22480 = new class_1277(inputSize);
        for (int i = 0; i < inputSize; i++) addSlot(new class_1735(field_22480, i));
        addSlot(new class_1735(field_22479, 0));
    }

    /** updateResult */
    public abstract void method_24928();
}
