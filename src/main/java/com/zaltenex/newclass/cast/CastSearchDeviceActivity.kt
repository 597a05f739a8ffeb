/*
 * Shows the devices reported by DLNAManager in a list and lets the user pick one to cast to.
 * Picking a row stores it with setConnectDeviceInfo and finishes with RESULT_OK, while back or the
 * title bar's left button finish with RESULT_CANCELED. The searching flag is shared by the
 * registry callbacks, the timeout handler and DeviceAdapter: startSearch sets it and posts message
 * 0 twenty seconds later, and SearchHandler clears it when that message arrives. The adapter reads
 * the flag to decide whether to show a trailing footer row or an empty row.
 */
package com.zaltenex.newclass.cast

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.base.AppBaseActivity
import com.lorlanex.android.dlna.DLNAManager
import com.lorlanex.android.dlna.bean.DeviceInfo
import com.lorlanex.android.dlna.listener.DLNARegistryListener
import com.lorlanex.android.platform.utils.NetworkUtils
import com.lorlanex.android.platform.utils.WeakHandler
import com.lorlanex.android.platform.widgets.TitleBar
import com.lorlanex.android.platform.widgets.ListDividerDecoration
import com.lorlanex.android.studycenter.StudyCenterResources
import com.lorlanex.android.studycenter.databinding.ActivityCastSearchBinding
import com.lorlanex.android.studycenter.databinding.ItemCastDeviceBinding
import com.lorlanex.android.studycenter.databinding.ItemCastEmptyBinding
import com.lorlanex.android.studycenter.databinding.ItemCastFooterBinding
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.registry.Registry

class CastSearchDeviceActivity : AppBaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CastSearchDeviceActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityCastSearchBinding

    /**
     * 是否正在搜索
     */
    private var searching = false
    /**
     * Written only on the UI thread through runOnUiThread, the same thread where the adapter reads
     * it.
     */
    private val deviceList = mutableListOf<DeviceInfo>()
    private lateinit var adapter: DeviceAdapter
    private val handler = SearchHandler(this)
    /**
     * Registry callbacks touch deviceList and the adapter only inside runOnUiThread.
     * beforeShutdown sends message 0 without delay, so the search state ends at once.
     */
    private val registryListener = object : DLNARegistryListener() {
        override fun beforeShutdown(registry: Registry?) {
            super.beforeShutdown(registry)
            handler.sendSignalMessage(handler.obtainMessage(0))
        }

        // Replaces the whole list with each update rather than merging, so a device missing from
        // deviceInfoList disappears from the screen.
        override fun updateDeviceList(deviceInfoList: List<DeviceInfo>) {
            runOnUiThread {
                deviceList.clear()
                deviceList.addAll(deviceInfoList)
                adapter.notifyDataSetChanged()
            }
        }

        // Each newly discovered device restarts the twenty-second timeout, so the search stays
        // active while devices keep appearing.
        override fun remoteDeviceDiscoveryStarted(registry: Registry?, device: RemoteDevice?) {
            super.remoteDeviceDiscoveryStarted(registry, device)
            runOnUiThread { startSearch() }
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter is assigned before startSearch below because startSearch calls
        // adapter.notifyDataSetChanged on the lateinit field.
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = DeviceAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            ListDividerDecoration(
                this,
                LinearLayoutManager.VERTICAL
            )
        )
        val rescanView = ImageView(this)
        rescanView.setImageResource(StudyCenterResources.DrawableRes2.castRefreshIcon)
        rescanView.setOnClickListener { onRescanClick(it) }
        binding.titleBar.setRightCustomView(rescanView)
        binding.titleBar.setOnLeftClickListener { v, bar -> onCancelClick(v, bar) }
        if (NetworkUtils.isMobileConnected(applicationContext)) {
            binding.tvNetwork.text = "当前连接移动网络"
        } else if (NetworkUtils.isWifiConnected(applicationContext)) {
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiName = wifiManager.connectionInfo.ssid
            // WifiManager reports this placeholder when the SSID is not available, so a fixed
            // label is shown in its place.
            if (wifiName == "<unknown ssid>") {
                binding.tvNetwork.text = "当前WiFi：未知"
            } else {
                binding.tvNetwork.text = "当前WiFi：$wifiName"
            }
        } else {
            binding.tvNetwork.text = "当前无网络连接"
        }
        startSearch()
        // The listener is registered only after the adapter exists, because updateDeviceList calls
        // it.
        DLNAManager.getInstance().registerListener(registryListener)
    }

    /**
     * Unregistering and stopping the handler keep later registry callbacks and the pending timeout
     * away from a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        DLNAManager.getInstance().unregisterListener(registryListener)
        handler.stop()
    }

    private fun startSearch() {
        searching = true
        adapter.notifyDataSetChanged()

        // Removing any queued message 0 first makes a repeated search restart the full 20000 ms
        // window instead of ending early on an older message.
        handler.removeMessages(0)
        handler.sendSignalMessageDelayed(handler.obtainMessage(0), 20000)
    }

    private fun stopSearch() {
        searching = false
        adapter.notifyDataSetChanged()
    }

    private fun onRescanClick(view: View?) {
        // Asks DLNAManager to browse again, then resets the local searching state and its timeout.
        DLNAManager.getInstance().startBrowser()
        startSearch()
    }

    private fun onCancelClick(v: View?, bar: TitleBar?) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    // Ends the search state once the delayed message arrives
    private class SearchHandler(activity: CastSearchDeviceActivity) :
        WeakHandler<CastSearchDeviceActivity>(activity) {
        override fun handleMessage(activity: CastSearchDeviceActivity?, message: Message?) {
            activity?.stopSearch()
        }
    }

    /**
     * Rows come from deviceList plus at most one extra row chosen by the searching flag: type 2
     * for the footer, type 3 for the empty row and type 1 for devices.
     */
    inner class DeviceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            // With 3 devices, this returns 4 while searching (the last row is the footer) and 3
            // otherwise. With no devices it always returns 1, for either the footer or the empty
            // row.
            return if (deviceList.size > 0) {
                if (searching) {
                    deviceList.size + 1
                } else {
                    deviceList.size
                }
            } else {
                1
            }
        }

        /**
         * Only the last position can be a special row. With 0 devices and searching, position 0 is
         * type 2. With 0 devices and not searching, it is type 3. With 3 devices and not
         * searching, position 2 stays type 1.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == itemCount - 1) {
                if (searching) {
                    2
                } else if (deviceList.isEmpty()) {
                    3
                } else {
                    1
                }
            } else {
                1
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is DeviceViewHolder) {
                // The bounds check keeps the index inside deviceList even if the last position is
                // reached while holding a device row.
                if (deviceList.isNotEmpty() && position <= deviceList.size - 1) {
                    val item = deviceList[position]
                    holder.bind(item)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                2 -> {
                    FooterViewHolder(
                        ItemCastFooterBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                3 -> {
                    EmptyViewHolder2(
                        ItemCastEmptyBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                else -> {
                    DeviceViewHolder(
                        ItemCastDeviceBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
            }
        }

        inner class DeviceViewHolder(private val binding: ItemCastDeviceBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                // The DeviceInfo is read from the row's tag, which bind sets, so the click always
                // uses the device currently bound to that recycled view.
                binding.root.setOnClickListener { view ->
                    val info = view.tag as DeviceInfo
                    DLNAManager.getInstance().setConnectDeviceInfo(info)
                    // The result Intent carries no extras. The chosen device is passed only
                    // through DLNAManager.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }

            fun bind(device: DeviceInfo) {
                binding.tvName.text = device.name
                binding.root.tag = device
            }
        }

        /**
         * The footer and empty rows bind no data, so onBindViewHolder skips them.
         */
        inner class FooterViewHolder(private val binding: ItemCastFooterBinding) :
            RecyclerView.ViewHolder(binding.root)

        inner class EmptyViewHolder2(private val binding: ItemCastEmptyBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
