/*
 * Reads a contact card from the first attachment's value as vCard text and shows its name and
 * first phone number. setContactDetails is the only bind step, and it leaves both views unchanged
 * when no card parses.
 */
package za.co.immedia.alchemy.viewholder.chat;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import ezvcard.Ezvcard;
import ezvcard.VCard;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;

/**
 * A contact card row: the name and first number of the vCard in the first attachment.
 */
public class ListItemChatThreadContactCard extends ListItemChatThread {

    public TextView mContactNameTextView;
    public TextView mContactPhoneTextView;

    public ListItemChatThreadContactCard(View view) {
        super(view);
        mContactNameTextView = itemView.findViewById(R.id.contact_name_text_view);
        mContactPhoneTextView = itemView.findViewById(R.id.contact_phone_text_view);
    }

    public void setContactDetails(ChatItemResponse chatItemResponse) {
        // The first attachment must exist, or get(0) throws. parse(...).all() yields every card in
        // the text, and only the first one is shown.
        List<VCard> cards = Ezvcard.parse(chatItemResponse.getAttachments().get(0).messageAttachmentValue).all();
        if (cards.isEmpty()) {
            return;
        }
        VCard card = cards.get(0);
        mContactNameTextView.setText(card.getFormattedName() != null ? card.getFormattedName().getValue() : "");
        // A card with no number shows empty text instead of failing on get(0).
        mContactPhoneTextView.setText(card.getTelephoneNumbers().isEmpty() ? "" : card.getTelephoneNumbers().get(0).getText());
    }
}
