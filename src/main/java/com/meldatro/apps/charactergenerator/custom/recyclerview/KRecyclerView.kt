package com.meldatro.apps.charactergenerator.custom.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import observer.RecyclerAdapterObserver
import model.ListItemModel

// 커스텀 Recycler View
class KRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /**
     * One observer instance is shared by every adapter set on this view; RecyclerAdapterObserver
     * receives this view at construction.
     */
    private val adapterDataObserver: AdapterDataObserver = RecyclerAdapterObserver(this)
    private var observedAdapter: Adapter<*>? = null
    private var isViewPager = false
    var recyclerEmptyData: ListItemModel? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // 터치 이벤트가 멀티 되지 않게
        setMotionEventSplittingEnabled(false)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Registration is skipped when the adapter already has any observer, so an adapter reused
        // across views is only watched by the first one; registering twice would throw. The
        // adapter being replaced stops reporting to this view.
        observedAdapter?.unregisterAdapterDataObserver(adapterDataObserver)
        observedAdapter = null
        if (adapter != null && !adapter.hasObservers()) {
            adapter.registerAdapterDataObserver(adapterDataObserver)
            observedAdapter = adapter
        }
        super.setAdapter(adapter)
    }

    fun setIsViewPager(bIsViewPager: Boolean) {
        // Only stored here; nothing shown reads isViewPager.
        isViewPager = bIsViewPager
    }
}
