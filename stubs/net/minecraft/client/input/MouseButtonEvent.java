// Stand-in for MouseButtonEvent: a mouse press.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button, boolean hasShiftDown) {}
