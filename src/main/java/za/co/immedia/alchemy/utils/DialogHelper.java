package za.co.immedia.alchemy.utils;

/**
 * Dialog helper that the dependency graph injects into activities and fragments (see
 * AlchemyModule#provideDialogHelper). It is built around the shared {@link GeneralHelper}.
 */
public class DialogHelper {

    private final GeneralHelper generalHelper;

    public DialogHelper(GeneralHelper generalHelper) {
        this.generalHelper = generalHelper;
    }
}
