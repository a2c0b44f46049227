// Stand-in for FoodData: hunger (saturation is not modelled).
package net.minecraft.world.food;

public class FoodData {

	private int foodLevel = 20;

	public void eat(int nutrition, float saturation) { foodLevel = Math.min(20, foodLevel + nutrition); }

	public boolean needsFood() { return foodLevel < 20; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int level) { foodLevel = level; }
}
