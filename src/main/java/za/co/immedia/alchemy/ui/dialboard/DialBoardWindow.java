/*
 * A full-width popup over the activity. It injects its dial board and panic button presenters,
 * then acts as the view for both. show() places it and asks the dial board presenter for items,
 * which come back through setDialBoardItems or showError. Tapping an item hands its number to the
 * dialler. Dismissing clears the subscriptions the presenters add to the shared
 * CompositeSubscription.
 */
package za.co.immedia.alchemy.ui.dialboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.DialBoardWindowBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.DialBoardModule;
import za.co.immedia.alchemy.di.interfaces.DaggerDialBoardComponent;
import za.co.immedia.alchemy.models.dialboard.DialBoardItem;
import za.co.immedia.alchemy.ui.base.BasePopupWindow;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonView;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenter;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardView;
import za.co.immedia.alchemy.utils.TenantConfig;

/**
 * The dial board: the tenant's numbers from the server, each dialled when tapped, and, for a
 * tenant with a panic button, the button that raises or cancels the user's panic alert.
 */
public class DialBoardWindow extends BasePopupWindow implements DialBoardView, PanicButtonView {

    @Inject
    DialBoardPresenter dialBoardPresenter;
    @Inject
    PanicButtonPresenter panicButtonPresenter;

    private final Activity activity;
    private final DialBoardWindowBinding binding;
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    private final DialBoardAdapter adapter = new DialBoardAdapter();

    public DialBoardWindow(Activity activity) {
        this.activity = activity;
        // Injection must run before the panic presenter is read below, or that field would still
        // be null.
        DaggerDialBoardComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(activity))
                .dialBoardModule(new DialBoardModule(this, this))
                .build()
                .inject(this);
        binding = DialBoardWindowBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        binding.recyclerView.setAdapter(adapter);
        // The support button, overlay and message start hidden. The message appears only on an
        // error or an empty list.
        binding.requestSupportButton.setVisibility(View.GONE);
        binding.disabledOverlay.setVisibility(View.GONE);
        binding.messageTextView.setVisibility(View.GONE);
        binding.panicButtonLayout.setVisibility(TenantConfig.getHasPanicButton() ? View.VISIBLE : View.GONE);
        // The panic button starts in the state the presenter already holds, not always off.
        setPanicAlertActivated(panicButtonPresenter.isPanicAlertActivated());
        binding.panicButtonLayout.setOnClickListener(v -> panicButtonPresenter.onPanicButtonPressed());
        // clear() unsubscribes everything but keeps the composite usable, so the window can be
        // shown and load again.
        setOnDismissListener(compositeSubscription::clear);
    }

    /** Shows the window over the activity and loads the numbers. */
    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The load starts after the window is on screen, so the loading indicator is visible while
        // it runs.
        dialBoardPresenter.getDialBoardItems();
    }

    public DialBoardWindowBinding getBinding() {
        return binding;
    }

    @Override
    public void showLoadingIndicator() {
        binding.loadingIndicator.show();
    }

    @Override
    public void hideLoadingIndicator() {
        binding.loadingIndicator.hide();
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return compositeSubscription;
    }

    @Override
    public void showError(Throwable throwable) {
        // An error replaces the indicator with the general error text in the message view.
        binding.loadingIndicator.hide();
        binding.messageTextView.setText(R.string.error_general);
        binding.messageTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDialBoardItems(List<DialBoardItem> dialBoardItems) {
        // Items replace the list rather than append to it, and null counts as no items.
        adapter.items.clear();
        if (dialBoardItems != null) {
            adapter.items.addAll(dialBoardItems);
        }
        adapter.notifyDataSetChanged();
        // The text is reset to the empty-list message, which overrides an earlier error. It shows
        // only when no items remain, for example 0 items shows it and 3 items hide it.
        binding.messageTextView.setText(R.string.dial_board_empty);
        binding.messageTextView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPanicAlertActivated(boolean activated) {
        binding.panicButtonLayout.setActivated(activated);
    }

    private void dial(DialBoardItem item) {
        // The tap is reported to analyticsTracker with the item id before the dialler opens.
        analyticsTracker.sendEventPhone(item.id);
        // ACTION_DIAL opens the dialler with the number filled in. The user still places the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.phoneNumber)));
    }

    private class DialBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<DialBoardItem> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain centred TextViews with 16 dp padding, built in code with no layout
            // file.
            TextView view = new TextView(parent.getContext());
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setGravity(Gravity.CENTER);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DialBoardItem item = items.get(position);
            ((TextView) holder.itemView).setText(item.name + "\n" + item.phoneNumber);
            // The listener is set on every bind, so a recycled row dials the item it now shows.
            holder.itemView.setOnClickListener(v -> dial(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
