/*
 * Lists the user's devices, marking the row whose name matches this device and showing when each
 * device was last used. Rows come from a mutable list the caller passes in. addItems appends rows
 * and removeListItem drops one by position, and each sends a targeted notification rather than a
 * full refresh. A delete tap hands the device id and position to the ClickListener, which must be
 * set through setClickListener before any delete tap.
 */
package za.co.immedia.alchemy.ui.contentmoderation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.models.devices.DeviceResponse
import za.co.immedia.alchemy.utils.DateUtils
import za.co.immedia.helperkit.helper.AppHelper

class MyDevicesAdapter(private val deviceResponseList: MutableList<DeviceResponse>)
    : RecyclerView.Adapter<MyDevicesAdapter.ViewHolder>() {

    /**
     * Receives delete taps. It is lateinit, so it must be set before rows can be tapped.
     */
    private lateinit var clickListener: ClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_device, parent, false)

        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return deviceResponseList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val response = deviceResponseList[position]
        holder.tvDeviceName.text = response.deviceName
        holder.tvLastUsed.text = response.lastUsedAt

        // A recycled row may have shown this device before, so the label is hidden for others.
        holder.tvThisDevice.visibility =
            if (response.deviceName == AppHelper.getInstance().getDeviceName()) View.VISIBLE else View.GONE

        // Formats the same lastUsedAt twice, once as "dd MMM yyyy" and once as 12-hour
        // "hh:mm:ss a" with its AM/PM marker, then joins them with " at ".
        val lastActiveDate = DateUtils.format(response.lastUsedAt,
            "yyyy-MM-dd'T'HH:mm:ss.SS", "dd MMM yyyy") + " at " +
                DateUtils.format(response.lastUsedAt, "yyyy-MM-dd'T'HH:mm:ss.SS",
                    "hh:mm:ss a")

        // Wraps the formatted date in the last_used_ string resource. This replaces the raw
        // lastUsedAt text set a few lines up.
        holder.tvLastUsed.text = holder.tvLastUsed.context
            .getString(R.string.last_used_, lastActiveDate)

        holder.btDelete.setOnClickListener {
            // With one device left the tap does nothing, so this button cannot remove the last
            // listed device.
            if (deviceResponseList.size > 1 )
                // The position is captured when the row is bound, so it depends on rows being
                // rebound after removals.
                clickListener.onDeleteClicked(response.deviceId, position)
        }
    }

    fun addItems(deviceResponseList: List<DeviceResponse>) {
        val initialPosition = this.deviceResponseList.size
        this.deviceResponseList.addAll(deviceResponseList)
        // Reports the appended rows as inserted. Earlier rows are not rebound.
        notifyItemRangeInserted(initialPosition, deviceResponseList.size)
    }

    fun removeListItem(position: Int) {
        if(deviceResponseList.count() > 0) {
            deviceResponseList.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds rows from the removed position onward so that their click handlers capture
            // their new, shifted positions. For example, removing row 1 of 4 moves the old row 2
            // to position 1.
            notifyItemRangeChanged(position, deviceResponseList.size)
        }
    }

    interface ClickListener {
        fun onDeleteClicked(deviceId : String, position: Int)
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDeviceName: TextView = view.findViewById(R.id.tv_device_name)
        val tvThisDevice: TextView = view.findViewById(R.id.tv_this_device)
        val tvLastUsed: TextView = view.findViewById(R.id.tv_last_used)
        val btDelete: Button = view.findViewById(R.id.bt_delete)
    }
}
