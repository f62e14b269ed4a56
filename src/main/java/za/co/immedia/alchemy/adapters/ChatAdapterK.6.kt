package za.co.immedia.alchemy.adapters

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView

// A RecyclerView adapter that also handles Handler messages.
class ChatAdapterK : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Handler.Callback {
}
