/*
 * Groups sprites under a name and an integer id, and draws them all with one shared camera. It
 * starts active, and turning it inactive makes the renderer skip every member. Identity and
 * hashing rest on the id alone.
 */
package com.ralneren.fmj.view;

import com.ralneren.fmj.core.Camera;

import java.util.Collection;
import java.util.HashSet;

public final class TouchTarget {

	private Camera camera;
	private String name;
	private int targetId;
	/**
	 * Being a set, it ignores a second add of the same sprite, and addMember then returns false.
	 */
	private HashSet members;
	private boolean active;

	public TouchTarget(String name, int targetId) {
		this.name = name;
		this.targetId = targetId;
		this.members = new HashSet();
		this.active = true;
	}

	private void setCamera(Camera camera) {
		this.camera = camera;
	}

	private String getName() {
		return name;
	}

	private int getTargetId() {
		return targetId;
	}

	/**
	 * Returns the live set, so changes made through it alter what the renderer draws.
	 */
	public final Collection getMembers() {
		return members;
	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	public final boolean addMember(BitmapMeshSprite member) {
		return this.members.add(member);
	}

	public final Camera getCamera() {
		return camera;
	}

	public final boolean removeMember(BitmapMeshSprite member) {
		return members.remove(member);
	}

	public final boolean isActive() {
		return active;
	}

	@Override
	public final boolean equals(Object object) {
		// Two targets are equal when their ids match, whatever their names or members.
		return this.targetId == ((TouchTarget) object).targetId;
	}

	@Override
	public final int hashCode() {
		// Uses the id as the hash, which keeps hashing consistent with equals.
		return this.targetId;
	}

}
