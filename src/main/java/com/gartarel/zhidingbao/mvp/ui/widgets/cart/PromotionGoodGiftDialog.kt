/*
 * An inline overlay view that lists the gifts for one promotion level, with a slide-in and
 * slide-out panel. showContent picks the last entry whose prom_level matches get_item_level. It
 * rewrites each gift's quantity from get_item_sets and puts the substitute gifts right after their
 * main gift. It then sets the title, fills the adapter and makes the view visible. The close icon
 * and the cover both call hideContent, which animates the panel out and hides the view once the
 * animation ends.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import butterknife.ButterKnife
import butterknife.OnClick
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.PromotionEntry
import com.gartarel.zhidingbao.mvp.ui.adapter.PromotionGiftCartAdapter
import com.norvezo.moduleresource.utils.CalculateUtils
import kotlinx.android.synthetic.main.dialog_promotion_good_gift.view.*

class PromotionGoodGiftDialog @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr) {

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates the layout with attachToRoot set to true, so this LinearLayout becomes the
        // parent of the panel and the cover.
        val rootView = inflater.inflate(R.layout.dialog_promotion_good_gift, this, true)
        // Binds the @OnClick handler below to the close icon and the cover views.
        ButterKnife.bind(rootView)
        this.initViews()
    }

    // Assigned in initViews during init, so it is always set before showContent can run.
    private lateinit var giftAdapter: PromotionGiftCartAdapter

    private fun initViews() {
        this.rl_recycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = PromotionGiftCartAdapter().also {
                this@PromotionGoodGiftDialog.giftAdapter = it
            }
        }
    }

    fun showContent(datas: List<PromotionEntry.PromotionGetItem>?, get_item_sets: String?, get_item_level: String?, promotion_remark: String?) {
        // If several entries share the level, the last one wins. If the level is not found, or
        // datas is null, giftList is null.
        val giftList = datas?.lastOrNull { it.prom_level == get_item_level }?.item_list

        if ((giftList?.size ?: 0) == 0) {
            // Returns early without showing anything, so the view keeps its current visibility.
            return
        }
        val newGiftList = arrayListOf<PromotionEntry.PromotionEntryItem>()
        giftList?.forEach { giftItem ->
            giftItem.quantity = CalculateUtils.mul1(get_item_sets, giftItem.quantity, 0)
            newGiftList.add(giftItem)
            // type 0 marks a main gift and type 1 marks a substitute. The adapter reads this from
            // the flat list.
            giftItem.type = 0
            // substitute gifts follow their main gift with a zero quantity
            if ((giftItem.substitute_item_list?.size ?: 0) > 0) {
                giftItem.substitute_item_list?.forEach {
                    it.type = 1
                    it.quantity = "0"
                    newGiftList.add(it)
                }
            }
        }
        if (newGiftList.size == 0) {
            return
        }

        // A null or empty remark gives the bare title with no colon.
        this.tv_title.text = if (promotion_remark.isNullOrEmpty()) "活动" else "活动:$promotion_remark"

        this.giftAdapter.setNewData(newGiftList)

        // The view is made visible before the panel animates in, so the slide can be seen.
        this.visibility = View.VISIBLE
        val transAnim = AnimationUtils.loadAnimation(context, R.anim.public_push_bottom_in)
        this.ll_content.startAnimation(transAnim)
    }

    @OnClick(R.id.iv_close, R.id.v_cover)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close, R.id.v_cover -> {
                hideContent()
            }
        }
    }

    fun hideContent() {
        val transAnim = AnimationUtils.loadAnimation(context, R.anim.public_push_buttom_out)
        this.ll_content.startAnimation(transAnim)
        // The listener is attached right after start, which is before the first frame. This way
        // onAnimationEnd still hides the view.
        transAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The view is set to GONE only once the slide-out finishes, so the panel is seen
                // leaving.
                this@PromotionGoodGiftDialog.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
    }
}
