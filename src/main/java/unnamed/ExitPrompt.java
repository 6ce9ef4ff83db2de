package unnamed;

/** The editor's name for ConfirmDialogs; show is inherited. */
public final class ExitPrompt extends ConfirmDialogs {
}
