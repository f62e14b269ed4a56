/*
 * Binds a chat row that shows a shared location as a small map with a marker and an address line,
 * and opens a map view when the map is tapped. The location arrives as JSON in the first
 * attachment's value and is parsed into LocationItem. The GoogleMap loads asynchronously, so both
 * binding and onMapReady call setLocation. setLocation draws only once both the map and the
 * coordinates exist, whichever of the two arrives last.
 */
package za.co.immedia.alchemy.viewholder.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.LocationItem;
import za.co.immedia.alchemy.models.chat.enums.ChatDirection;

public class ListItemChatThreadLocation extends ListItemChatThread implements OnMapReadyCallback {

    public LinearLayout urlPreviewLayout;
    TextView titleTextView, descriptionTextView;
    CardView thumbnailCardView;
    ImageView thumbnailImageView;
    public MapView mapView;
    /**
     * Used for the background drawables, map initialisation and starting the view intent.
     */
    private final Context context;
    public GoogleMap map;
    private LatLng latLng;
    LocationItem locationItem;

    public ListItemChatThreadLocation(View view, Context context) {
        super(view);
        urlPreviewLayout = itemView.findViewById(R.id.url_preview_layout);
        titleTextView = itemView.findViewById(R.id.title_url_preview_emojicontextview);
        descriptionTextView = itemView.findViewById(R.id.description_url_preview_emojicontextview);
        thumbnailCardView = itemView.findViewById(R.id.thumbnail_url_preview_cardview);
        thumbnailImageView = itemView.findViewById(R.id.thumbnail_url_preview_imageview);
        mapView = itemView.findViewById(R.id.map_preview_layout);
        // A MapView needs its lifecycle calls forwarded by its host. onCreate is called with no
        // saved state before the map is requested.
        mapView.onCreate(null);
        mapView.getMapAsync(this);
        this.context = context;
    }

    public void initLocationPreview(ChatItemResponse chatItemResponse) {
        setUrlPreviewBackground(chatItemResponse.getDirection() == ChatDirection.INBOUND);
        setUrlPreviewLayout(chatItemResponse.getAttachments().get(0).messageAttachmentValue);
    }

    private void setUrlPreviewBackground(boolean isInbound) {
        if (isInbound) {
            urlPreviewLayout.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.attachment_inbound_bg));
        } else {
            urlPreviewLayout.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.attachment_outbound_bg));
        }
    }

    private void setUrlPreviewLayout(String url) {
            urlPreviewLayout.setVisibility(View.VISIBLE);
            descriptionTextView.setTextIsSelectable(false);
            titleTextView.setVisibility(View.GONE);

        // The attachment value must be JSON with address, lat and lng fields; Gson throws on a
        // malformed string.
        locationItem = new Gson().fromJson(url, LocationItem.class);
        setMapAddress("Address: " + locationItem.address);
        // Kept in a field so a map that becomes ready after the bind can still place the marker.
        latLng = new LatLng(locationItem.lat, locationItem.lng);
        setLocation();
    }

    private void setMapAddress(String url) {
        descriptionTextView.setText(url);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        MapsInitializer.initialize(context);
        map = googleMap;
        setLocation();
        // Taps, long presses and marker taps all go to navigateToMap, which reads locationItem
        // from the last bind.
        map.setOnMapClickListener(latLng -> navigateToMap());

        map.setOnMapLongClickListener(latLng -> navigateToMap());

        map.setOnMarkerClickListener(marker -> {
            navigateToMap();
            // Returning false keeps the map's default marker handling as well as opening the map.
            return false;
        });
    }

    private void setLocation() {
        if (map == null || latLng == null) {
            return;
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11));
        // Clearing removes a recycled row's previous marker, so exactly one marker sits at the new
        // position.
        map.clear();
        map.addMarker(new MarkerOptions().position(latLng));
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // onResume is forwarded so the MapView draws the updated camera and marker.
        mapView.onResume();
    }

    private void navigateToMap() {
        // Builds a maps query from the coordinates plus the encoded address as a label. For
        // example, lat -26.1, lng 28.0 and address Main St give q=loc:-26.1,28.0%20(Main%20St).
        String uri = "http://maps.google.com/maps?q=loc:" + locationItem.lat + ","
                + locationItem.lng + Uri.encode(" (" + locationItem.address + ")");
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        context.startActivity(intent);
    }
}
