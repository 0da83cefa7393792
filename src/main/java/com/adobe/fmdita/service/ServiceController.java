/*
 * Keeps one ReviewManager and one ApprovalManager, created when the class loads, and hands those
 * same instances to every caller.
 */
package com.adobe.fmdita.service;

public class ServiceController {
    private static final ReviewManager reviewManager = new ReviewManager();
    private static final ApprovalManager approvalManager = new ApprovalManager();

    public static ReviewManager getReviewManager() {
        return reviewManager;
    }

    public static ApprovalManager getApprovalManager() {
        return approvalManager;
    }
}
