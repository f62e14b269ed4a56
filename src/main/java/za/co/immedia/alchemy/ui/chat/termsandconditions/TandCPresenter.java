package za.co.immedia.alchemy.ui.chat.termsandconditions;

/** Checks, before chatting, that the signed-in user agreed to the current terms. */
public interface TandCPresenter {

    void checkTermsAndConditions();

    void acceptTermsAndConditions(String timeStamp, String email);

    void denyTermsAndConditions();
}
