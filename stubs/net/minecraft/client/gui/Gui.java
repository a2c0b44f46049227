// Stand-in for Gui: opens screens.
package net.minecraft.client.gui;

public class Gui {
	public void setScreen(net.minecraft.client.gui.screens.Screen s) { net.minecraft.client.Minecraft.getInstance().setScreen(s); }
}
