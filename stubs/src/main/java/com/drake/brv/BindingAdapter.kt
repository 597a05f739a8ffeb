/* Stand-in for drake BRV's BindingAdapter: a RecyclerView adapter over any models, each model class mapped to
   its item layout by addType. It inflates the layout, binds the model (to a data-binding layout's BRV.modelId
   variable too) and runs the onCreate, onBind, onPayload and click callbacks with the item's holder. */
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.BRV

@Suppress("UNCHECKED_CAST", "MemberVisibilityCanBePrivate")
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    var rv: RecyclerView? = null

    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onPayload: (BindingViewHolder.(List<Any>) -> Unit)? = null

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onPayload(block: BindingViewHolder.(payloads: List<Any>) -> Unit) {
        onPayload = block
    }

    // <editor-fold desc="types">
    val typePool = mutableMapOf<Class<*>, Any?.(Int) -> Int>()

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        typePool[M::class.java] = block as Any?.(Int) -> Int
    }

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
        val type = model?.javaClass?.let { type ->
            typePool[type] ?: typePool.entries.firstOrNull { it.key.isAssignableFrom(type) }?.value
        } ?: throw IllegalStateException(
            "please add item model type : addType<${model?.javaClass?.simpleName}>(R.layout.item)")
        return type.invoke(model, position)
    }
    // </editor-fold>

    // <editor-fold desc="clicks">
    private val clickListeners = HashMap<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private val longClickListeners = HashMap<Int, BindingViewHolder.(Int) -> Unit>()

    /** The shortest time (ms) between two handled clicks of onClick. */
    var clickThrottle: Long = 500

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = Pair(block, false)
    }

    fun onFastClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = Pair(block, true)
    }

    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) longClickListeners[i] = block
    }

    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = Pair(block, false)
    }

    fun @receiver:IdRes Int.onFastClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = Pair(block, true)
    }

    fun @receiver:IdRes Int.onLongClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        longClickListeners[this] = block
    }
    // </editor-fold>

    // <editor-fold desc="headers and footers">
    var headers: List<Any?> = mutableListOf()
        set(value) {
            field = value.toMutableList()
            notifyDataSetChanged()
        }

    val headerCount: Int get() = headers.size

    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val list = headers as MutableList<Any?>
        val at = if (index == -1) 0 else index.coerceAtMost(list.size)
        list.add(at, model)
        if (animation) notifyItemInserted(at) else notifyDataSetChanged()
    }

    fun isHeader(position: Int): Boolean = position < headerCount

    var footers: List<Any?> = mutableListOf()
        set(value) {
            field = value.toMutableList()
            notifyDataSetChanged()
        }

    val footerCount: Int get() = footers.size

    fun isFooter(position: Int): Boolean = position >= headerCount + modelCount && position < itemCount
    // </editor-fold>

    // <editor-fold desc="models">
    val modelCount: Int get() = models?.size ?: 0

    var models: List<Any?>? = null
        set(value) {
            field = when (value) {
                null -> null
                is ArrayList<*> -> value as ArrayList<Any?>
                else -> ArrayList(value)
            }
            notifyDataSetChanged()
        }

    var mutable: ArrayList<Any?>
        get() {
            if (models == null) models = ArrayList()
            return models as ArrayList<Any?>
        }
        set(value) {
            models = value
        }

    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val current = this.models
        if (current == null) {
            this.models = ArrayList(models)
            return
        }
        val list = mutable
        val at = if (index == -1 || index > list.size) list.size else index
        list.addAll(at, models)
        if (animation) notifyItemRangeInserted(headerCount + at, models.size) else notifyDataSetChanged()
    }

    /** The model at the adapter [position], headers and footers included. */
    fun <M> getModel(position: Int): M = when {
        isHeader(position) -> headers[position]
        isFooter(position) -> footers[position - headerCount - modelCount]
        else -> models!![position - headerCount]
    } as M

    fun <M> getModelOrNull(position: Int): M? = try {
        getModel<Any?>(position) as? M
    } catch (e: IndexOutOfBoundsException) {
        null
    } catch (e: NullPointerException) {
        null
    }

    override fun getItemCount(): Int = headerCount + modelCount + footerCount
    // </editor-fold>

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        holder.viewBinding = dataBindingOf(itemView)
        for ((id, listener) in clickListeners) {
            val view = itemView.findViewById<View>(id) ?: continue
            val (block, fast) = listener
            var last = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (fast || now - last >= clickThrottle) {
                    last = now
                    block.invoke(holder, id)
                }
            }
        }
        for ((id, block) in longClickListeners) {
            val view = itemView.findViewById<View>(id) ?: continue
            view.setOnLongClickListener {
                block.invoke(holder, id)
                true
            }
        }
        // As BRV does, the holder knows its view type already in onCreate (RecyclerView sets it only afterwards).
        ITEM_VIEW_TYPE.setInt(holder, viewType)
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && onPayload != null) {
            holder.model = getModel(position)
            onPayload?.invoke(holder, payloads)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /** The layout's data binding, when it is a data-binding layout and data binding is present. */
    private fun dataBindingOf(itemView: View): ViewBinding? = try {
        Class.forName("androidx.databinding.DataBindingUtil")
            .getMethod("bind", View::class.java).invoke(null, itemView) as? ViewBinding
    } catch (e: Exception) {
        null
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter

        internal var model: Any? = null

        /** The item's binding: the data binding, else the one made by getBinding. */
        var viewBinding: ViewBinding? = null

        /** The position among the models, headers not counted. */
        val modelPosition: Int get() = layoutPosition - headerCount

        internal fun bind(model: Any?) {
            this.model = model
            val binding = viewBinding
            if (binding != null && BRV.modelId != -1) {
                try {
                    binding.javaClass.getMethod("setVariable", Int::class.javaPrimitiveType, Any::class.java)
                        .invoke(binding, BRV.modelId, model)
                    binding.javaClass.getMethod("executePendingBindings").invoke(binding)
                } catch (ignored: NoSuchMethodException) {
                }
            }
            onBind?.invoke(this)
        }

        fun <M> getModel(): M = model as M

        /** The model this holder shows. */
        val _data: Any? get() = model

        fun <M> getModelOrNull(): M? = model as? M

        inline fun <reified B : ViewBinding> getBinding(): B {
            viewBinding?.let { if (it is B) return it }
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)
    }

    private companion object {
        val ITEM_VIEW_TYPE: java.lang.reflect.Field =
            RecyclerView.ViewHolder::class.java.getDeclaredField("mItemViewType").apply { isAccessible = true }
    }
}
