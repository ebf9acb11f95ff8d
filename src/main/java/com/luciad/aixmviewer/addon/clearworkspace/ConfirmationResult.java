package com.luciad.aixmviewer.addon.clearworkspace;

/**
 * <p> Result to denote whether the action will be performed. </p>
 */
public enum ConfirmationResult {
  /**
   * ClearWorkspaceAction proceeds on every result except REJECTED.
   */
  APPROVED,
  REJECTED
}
