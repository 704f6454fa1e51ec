/*
 * A LinearLayout that inflates a banner layout into itself and shows image items in an XBanner.
 * All constructors chain to the three-argument one, which inflates the layout, binds it and runs
 * initViews. initViews registers the banner's image loader through onClickViews. setData then
 * supplies the item list, and each item is drawn center-cropped from its url.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry
import com.stx.xhb.xbanner.XBanner

class LoginADView : LinearLayout {

    private lateinit var mContext: Context

    /**
     * attachToRoot is true, so the inflated content becomes children of this view. ButterKnife
     * binds against that inflated hierarchy.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        this.mContext = context
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view  = inflater.inflate(R.layout.layout_login_ad,  this, true)
        ButterKnife.bind(view)
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    fun initViews(){
        // This view is passed only to satisfy the handler's parameter; the handler never reads it.
        onClickViews(this)
    }


    /**
     * The banner loader and the item click listener are registered inside this handler, which initViews also calls. Items
     * set through setData render with this loader only once it has run.
     */
    @OnClick
    fun onClickViews(view: View){
        findViewById<XBanner>(R.id.xbanner).loadImage(object: XBanner.XBannerAdapter{
            override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
                // Each banner model must be a DailyImageItem, or the cast throws. The variable
                // holds the whole item, and only its url is loaded.
                val imageURL = (model as DTSwicthEntry.DailyImageItem)
                val imageView: ImageView = view as ImageView
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                AppImageLoader.getInstance().displayImageNoTransform(imageURL.url, imageView)
            }
        })

        findViewById<XBanner>(R.id.xbanner).setOnItemClickListener(object :XBanner.OnItemClickListener{
            override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {

            }
        })
    }

    /**
     * Replaces the banner contents with img_list. The items render through the loader registered
     * in onClickViews.
     */
    fun setData(switchImage: DTSwicthEntry.DailyImage){
        findViewById<XBanner>(R.id.xbanner).setBannerData(switchImage.img_list)
    }


}
