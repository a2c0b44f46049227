// Stand-in for Fabric's AttachmentSyncPredicate.
package net.fabricmc.fabric.api.attachment.v1;

public enum AttachmentSyncPredicate {
	TARGET_ONLY;

	/**
	 * Fabric also offers all() and allButTarget(), which this stub lacks.
	 */
	public static AttachmentSyncPredicate targetOnly() { return TARGET_ONLY; }
}
