package com.luciad.aixmviewer.addon.clearworkspace;

/**
 * <p> Interface that adds a confirmation step to {@link ClearWorkspaceAction}. </p>
 */
public interface ClearConfirmation {

  /**
   * <p> Confirm whether the action may be performed. </p>
   *
   * @return The result of the confirmation
   */
  ConfirmationResult confirm();
}
