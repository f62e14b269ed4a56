/*
 * Binds a chat message whose first attachment holds a location as JSON: it decodes the address and
 * coordinates, shows the address on a background chosen by message direction, and pins the point
 * on an embedded map. Map readiness arrives through onMapReady and data through
 * initLocationPreview, in either order, so both call setLocation, which acts only once the map and
 * the coordinates both exist. Taps, long taps and marker taps on the map open an external maps URL
 * for the stored location.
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
import za.co.immedia.alchemy.models.chat.Attachment;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.LocationItem;
import za.co.immedia.alchemy.models.chat.enums.ChatDirection;

public class ListItemChatLocation extends ListItemChat implements OnMapReadyCallback {

    public MapView mapView;
    public GoogleMap map;

    LocationItem locationItem;
    public LinearLayout urlPreviewLayout;

    TextView titleTextView;
    TextView descriptionTextView;
    ImageView thumbnailImageView;
    CardView thumbnailCardView;
    private LatLng latLng;
    private final Context context;

    /**
     * The MapView is created with no saved state and requested asynchronously at once, so the map
     * may become ready before or after the first bind.
     */
    public ListItemChatLocation(View itemView, Context context) {
        super(itemView);

        urlPreviewLayout = itemView.findViewById(R.id.url_preview_layout);
        titleTextView = itemView.findViewById(R.id.title_url_preview_emojicontextview);
        descriptionTextView = itemView.findViewById(R.id.description_url_preview_emojicontextview);
        thumbnailCardView = itemView.findViewById(R.id.thumbnail_url_preview_cardview);
        thumbnailImageView = itemView.findViewById(R.id.thumbnail_url_preview_imageview);
        mapView = itemView.findViewById(R.id.map_preview_layout);
        mapView.onCreate(null);
        mapView.getMapAsync(this);
        this.context = context;

    }

    /**
     * Needs a non-empty attachment list whose first element is an Attachment holding LocationItem
     * JSON; inbound messages get the inbound background and all others the outbound one.
     */
    public void initLocationPreview(ChatItemResponse chatMessage) {
        setUrlPreviewBackground(chatMessage.getDirection() == ChatDirection.INBOUND);

        setUrlPreviewLayout(((Attachment) chatMessage.getAttachments().get(0)).messageAttachmentValue);
    }

    private void setUrlPreviewBackground(boolean inBound) {
        if (inBound) {
            urlPreviewLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.attachment_inbound_bg));
        } else {
            urlPreviewLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.attachment_outbound_bg));
        }
    }

    /**
     * Keeps the decoded item for navigateToMap, hides the title and prefixes the description, so
     * address Main Rd shows as Address: Main Rd.
     */
    private void setUrlPreviewLayout(String map) {
        urlPreviewLayout.setVisibility(View.VISIBLE);

        descriptionTextView.setTextIsSelectable(false);
        titleTextView.setVisibility(View.GONE);
        Gson gson = new Gson();
        locationItem = gson.fromJson(map, LocationItem.class);
        setMapAddress("Address: " + locationItem.address);
        latLng = new LatLng(locationItem.lat, locationItem.lng);

        setLocation();
    }

    private void setMapAddress(String address) {
        descriptionTextView.setText(address);
    }

    /**
     * Stores the map, places the location if a bind already happened, and routes every map gesture
     * to navigateToMap. Returning false from the marker listener lets the map's default marker
     * handling run as well.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        MapsInitializer.initialize(context);

        map = googleMap;
        setLocation();

        map.setOnMapClickListener(latLng -> navigateToMap());

        map.setOnMapLongClickListener(latLng -> navigateToMap());

        map.setOnMarkerClickListener(marker -> {
            navigateToMap();
            return false;
        });
    }

    /**
     * Zoom level 11; clear removes the marker from an earlier bind before the new one is added.
     */
    private void setLocation() {
        if (map == null || latLng == null) {
            return;
        }


        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11));
        map.clear();
        map.addMarker(new MarkerOptions().position(latLng));
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mapView.onResume();
    }

    private void navigateToMap() {
        // For example, lat -26.2, lng 28.04 and address "Main Rd" give
        // "...q=loc:-26.2,28.04%20(Main%20Rd)".
        String geoUri = "http://maps.google.com/maps?q=loc:" + locationItem.lat + "," + locationItem.lng + Uri.encode(" (" + locationItem.address + ")");
        // Needs locationItem from an earlier bind; the view intent starts from the context given
        // to the constructor.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(geoUri));
        context.startActivity(intent);
    }

}
