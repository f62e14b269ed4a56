/*
 * Keeps its own copy of the competitions and binds each one through a view binding. The closing
 * date goes into a string resource, and Glide loads the image. Each row's click listener reports
 * the competition's url to the analytics tracker and, when the url is set, opens it with an
 * ACTION_VIEW intent. The rows change only through setCompetitions, which redraws them all.
 */
package za.co.immedia.alchemy.adapters;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ListItemCompetitionBinding;
import za.co.immedia.alchemy.models.competition.Competition;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * The competitions list: title, description, closing date and image of each. Tapping one reports
 * it and opens its page.
 */
public class CompetitionsAdapter extends RecyclerView.Adapter<CompetitionsAdapter.CompetitionViewHolder> {

    private final AnalyticsTracker mAnalyticsTracker;
    private final ResourceHelper mResourceHelper;
    /**
     * A copy owned by the adapter: later changes to the caller's list do not show until
     * setCompetitions is called again.
     */
    private final List<Competition> mCompetitions = new ArrayList<>();

    public CompetitionsAdapter(AnalyticsTracker analyticsTracker, ResourceHelper resourceHelper) {
        mAnalyticsTracker = analyticsTracker;
        mResourceHelper = resourceHelper;
    }

    public void setCompetitions(List<Competition> competitions) {
        mCompetitions.clear();
        // A null list clears the rows instead of throwing.
        if (competitions != null) {
            mCompetitions.addAll(competitions);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CompetitionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CompetitionViewHolder(ListItemCompetitionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CompetitionViewHolder holder, int position) {
        Competition competition = mCompetitions.get(position);
        ListItemCompetitionBinding binding = holder.binding;
        binding.listItemCompetitionTitleTextView.setText(competition.title);
        binding.listItemCompetitionDescriptionTextView.setText(competition.description);
        // An empty or missing closing date leaves the text blank; otherwise the date is inserted
        // into the competition_closes format.
        binding.listItemCompetitionDateTextView.setText(TextUtils.isEmpty(competition.closingDate) ? ""
                : String.format(mResourceHelper.getString(R.string.competition_closes), competition.closingDate));
        if (!TextUtils.isEmpty(competition.imageUrl)) {
            Glide.with(binding.listItemCompetitionImageView).load(competition.imageUrl).into(binding.listItemCompetitionImageView);
        } else {
            // Clearing matters for recycled rows: without it, a competition with no image would
            // keep showing the previous row's image.
            Glide.with(binding.listItemCompetitionImageView).clear(binding.listItemCompetitionImageView);
        }
        binding.getRoot().setOnClickListener(v -> {
            // Reported before the url check, so a tap on a competition without a url is still
            // tracked, with that empty or null url.
            mAnalyticsTracker.sendEventCompetitions(competition.url);
            if (!TextUtils.isEmpty(competition.url)) {
                // Started from the row's context; if no installed app handles the url,
                // startActivity throws ActivityNotFoundException.
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(competition.url)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCompetitions.size();
    }

    static class CompetitionViewHolder extends RecyclerView.ViewHolder {
        final ListItemCompetitionBinding binding;

        CompetitionViewHolder(ListItemCompetitionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
