package za.co.immedia.alchemy.ui.chat.information;

import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;

/**
 * The chat thread screen that a thread push notification opens. Only the class is here yet, for the
 * notification builder; the screen itself comes with the chat area and is not in the manifest.
 */
public class ChatThreadActivity extends BaseActivity {

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
    }
}
