// Stand-in for FoodData: hunger and saturation.
package net.minecraft.world.food;

public class FoodData {

	private int foodLevel = 20;
	private float saturation = 5;

	public void eat(int nutrition, float sat) {
		foodLevel = Math.min(20, foodLevel + nutrition);
		saturation = Math.min(foodLevel, saturation + sat);
	}

	public boolean needsFood() { return foodLevel < 20; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int level) { foodLevel = level; }

}
