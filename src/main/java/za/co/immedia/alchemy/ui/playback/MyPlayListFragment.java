/*
 * Three pieces of state are kept in step: the spinner's ChoosePlaylistAdapter built from
 * PlayListDbCache, the selected index into that adapter, and the items list that MixFeedAdapter
 * draws. onStart and every completed save call loadPlaylists. Spinner picks, deletions, clears and
 * removals call showItems, which refills items from the chosen playlist and marks the entry that
 * the playback fragment is playing. A ViewModel fills the static mixAdvert as adverts arrive.
 */
package za.co.immedia.alchemy.ui.playback;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.FragmentMyPlaylistBinding;
import za.co.immedia.alchemy.dlc.database.PlayListDbCache;
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity;
import za.co.immedia.alchemy.mix.listeners.MixContentItemActionListener;
import za.co.immedia.alchemy.mix.model.MixUI;
import za.co.immedia.alchemy.mix.ui.MixContentFragment;
import za.co.immedia.alchemy.mix.ui.adapters.MixFeedAdapter;
import za.co.immedia.alchemy.mix.ui.holders.MixViewHolder;
import za.co.immedia.alchemy.mix.utils.MixContentUtil;
import za.co.immedia.alchemy.mix.viewmodels.MixContentViewModel;
import za.co.immedia.alchemy.models.TelemetryOrigin;
import za.co.immedia.alchemy.remote.model.mix.MixContentModel;
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.bottomsheets.ActionsBottomSheetDialog;
import za.co.immedia.alchemy.ui.playback.adapters.ChoosePlaylistAdapter;
import za.co.immedia.alchemy.utils.ApplicationUtilsKt;
import za.co.immedia.alchemy.utils.playlist_utils.PlayListUtilsKt;
import za.co.immedia.helperkit.model.AdvertModel;

/**
 * The expanded player's "My Playlist" tab: the user's playlists in a spinner (each row's options
 * button renames, deletes or clears it), a button that makes a new one, and the chosen playlist's
 * items, which play in the mini player from this list (next and previous follow its order).
 */
public class MyPlayListFragment extends BaseFragment implements MixContentItemActionListener,
        ChoosePlaylistAdapter.OnPlaylistDeleteListener {

    /** The active podcast advert, played before an item of a playlist; null when there is none. */
    public static AdvertModel mixAdvert;

    private FragmentMyPlaylistBinding binding;
    /**
     * A fragment made by the system through the no-argument constructor keeps this empty default,
     * since newInstance sets the field directly.
     */
    private MixedTabSettings mixTab = new MixedTabSettings();
    private ChoosePlaylistAdapter playlistAdapter;
    private MixFeedAdapter itemsAdapter;
    /**
     * Final and handed to itemsAdapter, so showItems changes it in place and never replaces it.
     */
    private final ArrayList<MixContentModel> items = new ArrayList<>();
    /**
     * Index into playlistAdapter's items; it is kept across reloads and is checked against the
     * list size in loadPlaylists and showItems.
     */
    private int selected;
    /** The playlist to choose at the next load (one just made). */
    @Nullable
    private String selectTitle;

    public static MyPlayListFragment newInstance(MixedTabSettings mixTab) {
        MyPlayListFragment fragment = new MyPlayListFragment();
        fragment.mixTab = mixTab;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentMyPlaylistBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the shared items list and this fragment as its listener, which routes
        // the play, options, move and react callbacks here.
        itemsAdapter = new MixFeedAdapter(items, MixUI.REWIND, mixTab.getFeed(), false, true, this);
        binding.feedRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.feedRecyclerView.setAdapter(itemsAdapter);
        binding.feedRecyclerView.setEmptyView(binding.emptyView);
        binding.emptyView.setNoResultsFound();
        binding.createNewPlaylist.setOnClickListener(v -> createNewPlaylist());
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both user picks and the setSelection call in loadPlaylists arrive here, which
                // updates the index and redraws the items.
                selected = position;
                showItems();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        MixContentViewModel viewModel = new ViewModelProvider(this).get(MixContentViewModel.class);
        viewModel.getMixAdvert().observe(getViewLifecycleOwner(), adverts -> {
            // The field is reset first so that a list with no active advert clears an earlier one;
            // the first active advert wins, so inactive, A, B gives A.
            mixAdvert = null;
            if (adverts != null) {
                for (AdvertModel advert : adverts) {
                    if (Boolean.TRUE.equals(advert.getActive())) {
                        mixAdvert = advert;
                        break;
                    }
                }
            }
        });
        // Starts the podcast advert request; the result reaches the observer above.
        viewModel.getAdvert("Podcast");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the spinner and items are rebuilt from storage each time the
        // fragment becomes visible.
        loadPlaylists();
    }

    /** Reads the playlists again (a default one is made when there is none) and shows the chosen one. */
    private void loadPlaylists() {
        ArrayList<PlayListEntity> playlists = PlayListDbCache.getInstance().getAll();
        // When storage has no playlists, a default one titled My_Playlist is saved; this pass
        // still shows the empty list, and the save callback reloads with the new entry.
        if (playlists.isEmpty()) {
            PlayListEntity playList = new PlayListEntity();
            playList.setTitle(getString(R.string.My_Playlist));
            save(playList);
        }
        playlistAdapter = new ChoosePlaylistAdapter(requireActivity(), playlists, this);
        binding.spinner.setAdapter(playlistAdapter);
        // The loop runs only when selectTitle is set; with playlists My Playlist and Run and
        // selectTitle Run, selected becomes 1.
        for (int i = 0; selectTitle != null && i < playlists.size(); i++) {
            if (selectTitle.equals(playlists.get(i).getTitle())) {
                selected = i;
            }
        }
        // Cleared so that a later reload keeps the user's own pick.
        selectTitle = null;
        // If the stored index is beyond the list, for example 2 when one playlist is left, it
        // falls back to 0 without moving the spinner.
        if (selected < playlists.size()) {
            binding.spinner.setSelection(selected);
        } else {
            selected = 0;
        }
        showItems();
    }

    private void showItems() {
        items.clear();
        List<PlayListEntity> playlists = playlistAdapter.getItems();
        // Guards against an empty adapter, which leaves items empty.
        if (selected < playlists.size()) {
            items.addAll(playlists.get(selected).getMixContentModelList());
        }
        // playingId stays null unless a playback fragment exists and is playing; in that case it
        // is that fragment's podcast id.
        String playingId = MixContentUtil.getPlaybackFragment(getActivity()) != null && MixContentUtil.getPlaybackFragment(getActivity()).isPlaying()
                ? MixContentUtil.getPlaybackFragment(getActivity()).getPodcastId() : null;
        for (MixContentModel model : items) {
            // An entry is marked playing only when its content id equals playingId, so with
            // playingId 42 only the entry with content id 42 is true; entries with no content are
            // false.
            model.setPlaying(playingId != null && MixContentUtil.getContent(model) != null
                    && playingId.equals(MixContentUtil.getContent(model).getId()));
        }
        itemsAdapter.notifyDataSetChanged();
        if (items.isEmpty()) {
            binding.emptyView.setNoResultsFound();
        }
    }

    private void createNewPlaylist() {
        View dialogLayout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_text_input, binding.getRoot(), false);
        TextInputEditText edit = dialogLayout.findViewById(R.id.playlist_edit_name);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.create_new_playlist)
                .setView(dialogLayout)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, (d, which) -> d.cancel())
                .create();
        // The button is wired once shown, so a refused name keeps the dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // A null Editable is treated as an empty name.
            String name = edit.getText() == null ? "" : edit.getText().toString();
            if (name.isEmpty()) {
                edit.setError(getString(R.string.enter_playlist_name));
                return;
            }
            // Titles are compared exactly, so "run" is accepted when "Run" exists, but a second
            // "Run" is refused.
            for (PlayListEntity playList : PlayListDbCache.getInstance().getAll()) {
                if (name.equals(playList.getTitle())) {
                    edit.setError(getString(R.string.playlist_name_exists));
                    return;
                }
            }
            PlayListEntity playList = new PlayListEntity();
            playList.setTitle(name);
            // The dialog closes before the asynchronous save, so the new playlist only appears
            // when the save callback reloads.
            dialog.dismiss();
            save(playList);
        }));
        dialog.show();
    }

    /** Stores a new playlist; it shows once stored, with the id the database gave it, and is chosen. */
    private void save(PlayListEntity playList) {
        // The callback posts to the root view so the reload runs on the UI thread, and isAdded
        // skips the reload if the fragment is no longer attached.
        PlayListDbCache.getInstance().add(playList, () -> {
            binding.getRoot().post(() -> {
                if (isAdded()) {
                    // Makes the next reload choose the playlist that was just stored, matched by
                    // its title.
                    selectTitle = playList.getTitle();
                    loadPlaylists();
                }
            });
            // The Kotlin function type expects a Unit result.
            return Unit.INSTANCE;
        });
    }

    /** An item's play button: it plays (or pauses) in the mini player, the playlist being what plays. */
    @Override
    public void onClick(int position, MixContentModel model) {
        // The flag is read as it stands on entry. When it is set, the playlist screen is recorded
        // and a sorted playlist is built from a copy of items, so later clears of items do not
        // empty that playlist.
        boolean play = model.getPlaying();
        if (play) {
            ApplicationUtilsKt.setAudioPlayingScreen(requireContext(), "feedId", "playlist");
            PlayListUtilsKt.createSortedPlayList(requireContext(), new ArrayList<>(items));
            model.setPlaying(true);
        }
        // A single-item tab is built from the model's own feed and telemetry, with REWIND used
        // when the model has no UI.
        MixedTabSettings itemTab = new MixedTabSettings();
        itemTab.setFeed(model.getFeedId());
        itemTab.setTelemetry(model.getRewindTelemetry());
        itemTab.setUi(model.getUI() != null ? model.getUI() : MixUI.REWIND);
        MixContentFragment.Companion.playAudio(getActivity(), itemTab, model);
        if (play) {
            // After playAudio, the playback fragment, if there is one, is told that the play came
            // from MyPlayList.
            PlaybackFragment playbackFragment = MixContentUtil.getPlaybackFragment(getActivity());
            if (playbackFragment != null) {
                playbackFragment.setPlayingItemFragment(TelemetryOrigin.MyPlayList.toString());
            }
        }
        // Redraws the rows so their playing flags show.
        itemsAdapter.notifyDataSetChanged();
    }

    /** An item's options: remove it from this playlist. */
    @Override
    public void onClickOptionsButton(@NonNull MixContentModel model, @NonNull MixViewHolder holder) {
        // The bottom-sheet builder needs an AppCompatActivity; without one, no options are shown.
        if (!(getActivity() instanceof AppCompatActivity)) {
            return;
        }
        ActionsBottomSheetDialog.Companion.newBuilder((AppCompatActivity) getActivity())
                .add(R.string.remove_from_playlist, R.drawable.ic_delete_playlist_24dp, () -> {
                    // Removes the item from the currently selected playlist, then refreshes items
                    // from that playlist.
                    PlayListUtilsKt.removeFromMyPlayList(requireContext(), model, playlistAdapter.getItems().get(selected));
                    showItems();
                    return Unit.INSTANCE;
                })
                .show();
    }

    /**
     * Reordering is not handled on this screen.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition, boolean playing) {
    }

    /**
     * Reactions are not offered here; the method returns false.
     */
    @Override
    public boolean onReact(@NonNull MixContentModel model, boolean liked) {
        return false;
    }

    @Override
    public void onPlaylistDelete(int pos) {
        // The deleted position is not used: the selection goes back to the first playlist, and the
        // spinner is moved only when playlists remain, because an empty adapter has no row to
        // select.
        selected = 0;
        if (playlistAdapter.getCount() > 0) {
            binding.spinner.setSelection(0);
        }
        showItems();
    }

    @Override
    public void onPlaylistCleared(int pos) {
        // Empties the in-memory item list of the playlist at pos, then redraws the spinner and the
        // items.
        playlistAdapter.getItems().get(pos).getMixContentModelList().clear();
        playlistAdapter.notifyDataSetChanged();
        showItems();
    }
}
