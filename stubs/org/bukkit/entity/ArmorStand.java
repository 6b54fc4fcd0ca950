/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

/**
 * Bukkit's ArmorStand is an interface backed by the server's entity; this stub is a class that
 * keeps flags, poses and equipment in plain fields.
 */
public class ArmorStand extends Entity {
	private boolean arms, basePlate = true, visible = true, small, collidable = true;
	private EulerAngle headPose = new EulerAngle(0, 0, 0), bodyPose = new EulerAngle(0, 0, 0),
			leftArmPose = new EulerAngle(Math.toRadians(-10), 0, Math.toRadians(-10)),
			rightArmPose = new EulerAngle(Math.toRadians(-15), 0, Math.toRadians(10)),
			leftLegPose = new EulerAngle(Math.toRadians(-1), 0, Math.toRadians(-1)),
			rightLegPose = new EulerAngle(Math.toRadians(1), 0, Math.toRadians(1));
	private ItemStack helmet, chestplate, leggings, boots, itemInHand;

	public ArmorStand(Location location) {
		super(location);
	}

	public boolean hasArms() {
		return arms;
	}

	public void setArms(boolean flag) {
		arms = flag;
	}

	public boolean hasBasePlate() {
		return basePlate;
	}

	public void setBasePlate(boolean flag) {
		basePlate = flag;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean flag) {
		visible = flag;
	}

	public boolean isSmall() {
		return small;
	}

	public void setSmall(boolean flag) {
		small = flag;
	}

	public boolean isCollidable() {
		return collidable;
	}

	public void setCollidable(boolean flag) {
		collidable = flag;
	}

	public EulerAngle getHeadPose() {
		return headPose;
	}

	public void setHeadPose(EulerAngle pose) {
		headPose = pose;
	}

	public EulerAngle getBodyPose() {
		return bodyPose;
	}

	public void setBodyPose(EulerAngle pose) {
		bodyPose = pose;
	}

	public EulerAngle getLeftArmPose() {
		return leftArmPose;
	}

	public void setLeftArmPose(EulerAngle pose) {
		leftArmPose = pose;
	}

	public EulerAngle getRightArmPose() {
		return rightArmPose;
	}

	public void setRightArmPose(EulerAngle pose) {
		rightArmPose = pose;
	}

	public EulerAngle getLeftLegPose() {
		return leftLegPose;
	}

	public void setLeftLegPose(EulerAngle pose) {
		leftLegPose = pose;
	}

	public EulerAngle getRightLegPose() {
		return rightLegPose;
	}

	public void setRightLegPose(EulerAngle pose) {
		rightLegPose = pose;
	}

	/**
	 * An empty slot reads as null in this stub; the Spigot server returns an item of type AIR.
	 */
	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack item) {
		helmet = item;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack item) {
		chestplate = item;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public void setLeggings(ItemStack item) {
		leggings = item;
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack item) {
		boots = item;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}
}
