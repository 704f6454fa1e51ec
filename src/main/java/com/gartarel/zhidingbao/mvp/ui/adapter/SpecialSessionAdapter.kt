/*
 * Shows special-session activity rows in six layouts chosen by item.itemType. Each layout fills
 * one to four image slots from the row's actItems, loading rounded images through AppImageLoader.
 * Every bind also sets a click listener on the slots, which forwards the matching ActItem to the
 * listener registered through setiOnSpecialSeasonListener. That listener is read from the field
 * when a click happens, not when the row binds, so it can be set or replaced at any time. Slot
 * visibility is set in both branches on every bind, so recycled holders do not keep a previous
 * row's layout.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry
import com.gartarel.zhidingbao.mvp.model.entity.SpecialSessionEntry
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SpecialSessionAdapter(data: List<SpecialSessionEntry>?) : BaseMultiItemQuickAdapter<SpecialSessionEntry, BaseViewHolder>(data) {
    /**
     * Corner radius in dp, converted by getDp on every image load. Changing it affects only rows
     * bound afterwards.
     */
    var cornors = 5

    /**
     * The base adapter picks each row's layout from the entry's itemType using these
     * registrations. Each registered type has a matching branch in convert's when.
     */
    init {
        addItemType(SpecialSessionEntry.specialSessionType1, R.layout.item_special_type1)
        addItemType(SpecialSessionEntry.specialSessionType2, R.layout.item_special_type2)
        addItemType(SpecialSessionEntry.specialSessionType3, R.layout.item_special_type3)
        addItemType(SpecialSessionEntry.specialSessionType4, R.layout.item_special_type4)
        addItemType(SpecialSessionEntry.specialSessionType5, R.layout.item_special_type5)
        addItemType(SpecialSessionEntry.specialSessionType6, R.layout.item_special_type6)
    }

    override fun convert(helper: BaseViewHolder?, item: SpecialSessionEntry?) {
        // A null holder or item leaves the row untouched.
        helper ?: return
        item ?: return
        // The when has no else branch, so an itemType other than the six listed binds nothing.
        when (item.itemType) {
            SpecialSessionEntry.specialSessionType1 -> {
                // With no acts the type-1 row shows the default image and its click handler is cleared.
                if (item.actItems.size == 0) {
                    helper.setImageResource(R.id.iv_image, R.mipmap.ic_default_a)
                    // Clearing is needed because the view may be recycled from a row that had
                    // acts, and that row's listener would otherwise still fire.
                    helper.getView<View>(R.id.iv_image).setOnClickListener(null)
                    return
                }
                // Only the first act is shown, with ic_default_a as the placeholder.
                AppImageLoader.getInstance().displayRoundImageAll(item.actItems[0].act_icon, helper.getView(R.id.iv_image), getDp(cornors), R.mipmap.ic_default_a)
                // setOnClickListener replaces whatever a previous bind installed. The closure
                // captures this bind's item, so a click reports the act bound most recently.
                helper.getView<View>(R.id.iv_image).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // With no listener registered, the click is ignored.
                        if (iOnSpecialSeasonListener != null) {
                            iOnSpecialSeasonListener!!.onClickAct(item.actItems[0])
                        }
                    }
                })
            }
            // Types 2 to 6 read actItems[0] without a size check, so they need at least one act.
            // An empty list throws IndexOutOfBoundsException here.
            SpecialSessionEntry.specialSessionType2 -> {
                AppImageLoader.getInstance().displayRoundImageTopLeft(item.actItems[0].act_icon, helper.getView(R.id.iv_image1), getDp(cornors), R.mipmap.ic_default_b)
                // The second slot is shown only when a second act exists. For example, a single
                // act hides iv_image2.
                if (item.actItems.size > 1) {
                    helper.setVisible(R.id.iv_image2,true)
                    AppImageLoader.getInstance().displayRoundImageBottomRight(item.actItems[1].act_icon, helper.getView(R.id.iv_image2), getDp(cornors), R.mipmap.ic_default_b)
                }else{
                    helper.setVisible(R.id.iv_image2,false)
                }
                // Slot 1 always forwards act 0.
                helper.getView<View>(R.id.iv_image1).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (iOnSpecialSeasonListener != null) {
                            iOnSpecialSeasonListener!!.onClickAct(item.actItems[0])
                        }
                    }
                })
                // The size is checked again at click time, so clicking this slot with only one act
                // does nothing.
                helper.getView<View>(R.id.iv_image2).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (item.actItems.size > 1) {
                            if (iOnSpecialSeasonListener != null) {
                                iOnSpecialSeasonListener!!.onClickAct(item.actItems[1])
                            }
                        }

                    }
                })
            }
            // Three slots hold act 0, act 1 and act 2 in order, and each extra slot is hidden when
            // its act is missing. For example, two acts hide iv_image3 only.
            SpecialSessionEntry.specialSessionType3 -> {
                AppImageLoader.getInstance().displayRoundImageTopLeft(item.actItems[0].act_icon, helper.getView(R.id.iv_image1), getDp(cornors), R.mipmap.ic_default_b)
                if (item.actItems.size > 1) {
                    helper.setVisible(R.id.iv_image2,true)
                    AppImageLoader.getInstance().displayRoundImageOnlyTopRight(item.actItems[1].act_icon, helper.getView(R.id.iv_image2), getDp(cornors), R.mipmap.ic_default_c)
                }else{
                    helper.setVisible(R.id.iv_image2,false)
                }
                if (item.actItems.size > 2) {
                    helper.setVisible(R.id.iv_image3,true)
                    AppImageLoader.getInstance().displayRoundImageOnlyBottomRight(item.actItems[2].act_icon, helper.getView(R.id.iv_image3), getDp(cornors), R.mipmap.ic_default_c)
                }else{
                    helper.setVisible(R.id.iv_image3,false)
                }
                helper.getView<View>(R.id.iv_image1).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (iOnSpecialSeasonListener != null) {
                            iOnSpecialSeasonListener!!.onClickAct(item.actItems[0])
                        }
                    }
                })
                helper.getView<View>(R.id.iv_image2).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (item.actItems.size > 1) {
                            if (iOnSpecialSeasonListener != null) {
                                iOnSpecialSeasonListener!!.onClickAct(item.actItems[1])
                            }
                        }
                    }
                })
                // Forwards act 2 only when at least three acts exist, matching the visibility rule
                // above.
                helper.getView<View>(R.id.iv_image3).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (item.actItems.size > 2) {
                            if (iOnSpecialSeasonListener != null) {
                                iOnSpecialSeasonListener!!.onClickAct(item.actItems[2])
                            }
                        }
                    }
                })
            }
            // Type 4 places act 1 according to its segment3. With one act, both extra slots are
            // hidden. With two acts and C, act 1 goes in iv_image2 and iv_image3 is hidden. With
            // two acts and any other value, iv_image2 is hidden and act 1 goes in iv_image3. With
            // three or more acts, act 2 ends up in iv_image3.
            SpecialSessionEntry.specialSessionType4 -> {
                AppImageLoader.getInstance().displayRoundImageOnlyTopLeft(item.actItems[0].act_icon, helper.getView(R.id.iv_image1), getDp(cornors), R.mipmap.ic_default_c)

                // seg3=C的话，需要占据iv_image2的位置
                if (item.actItems.size > 1) {
                    // The comparison ignores case, so "c" matches too. A null segment3 counts as
                    // not C.
                    if ("C".equals(item.actItems[1].segment3, true)) {
                        helper.setVisible(R.id.iv_image2,true)
                        AppImageLoader.getInstance().displayRoundImageOnlyBottomLeft(item.actItems[1].act_icon, helper.getView(R.id.iv_image2), getDp(cornors), R.mipmap.ic_default_c)
                    } else {
                        helper.setVisible(R.id.iv_image2,false)
                        helper.setVisible(R.id.iv_image3,true)
                        AppImageLoader.getInstance().displayRoundImageBottomRight(item.actItems[1].act_icon, helper.getView(R.id.iv_image3), getDp(cornors), R.mipmap.ic_default_b)
                    }
                }else{
                    helper.setVisible(R.id.iv_image2,false)
                    helper.setVisible(R.id.iv_image3,false)
                }

                // This block runs after the segment3 block and may overwrite iv_image3. With
                // exactly two acts and a non-C second act, neither branch runs, so act 1 stays
                // visible in iv_image3. The else-if tests size < 2 first, so actItems[1] is read
                // only when it exists.
                if (item.actItems.size > 2) {
                    helper.setVisible(R.id.iv_image3,true)
                    AppImageLoader.getInstance().displayRoundImageBottomRight(item.actItems[2].act_icon, helper.getView(R.id.iv_image3), getDp(cornors), R.mipmap.ic_default_b)
                }else if (item.actItems.size < 2 || "C".equals(item.actItems[1].segment3, true)) {
                    helper.setVisible(R.id.iv_image3,false)
                }

                helper.getView<View>(R.id.iv_image1).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (iOnSpecialSeasonListener != null) {
                            iOnSpecialSeasonListener!!.onClickAct(item.actItems[0])
                        }
                    }
                })

                // Forwards act 1 when present. This slot is visible only when that act's segment3
                // is C.
                helper.getView<View>(R.id.iv_image2).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (item.actItems.size > 1) {
                            if (iOnSpecialSeasonListener != null) {
                                iOnSpecialSeasonListener!!.onClickAct(item.actItems[1])
                            }
                        }
                    }
                })

                helper.getView<View>(R.id.iv_image3).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {

                        // Mirrors the layout rules. With two acts and a non-C second act, this
                        // slot holds act 1; with three or more acts, it holds act 2. Otherwise the
                        // click does nothing.
                        if (item.actItems.size == 2 && !("C".equals(item.actItems[1].segment3, true))) {
                            if (iOnSpecialSeasonListener != null) {
                                iOnSpecialSeasonListener!!.onClickAct(item.actItems[1])
                            }
                        }
                        else if(item.actItems.size > 2){
                            if (iOnSpecialSeasonListener != null) {
                                iOnSpecialSeasonListener!!.onClickAct(item.actItems[2])
                            }
                        }
                    }
                })
            }
            // Up to four slots, one per act in order. Slots past the last act are hidden; for
            // example, three acts hide iv_image4.
            SpecialSessionEntry.specialSessionType5 -> {
                AppImageLoader.getInstance().displayRoundImageOnlyTopLeft(item.actItems[0].act_icon, helper.getView(R.id.iv_image1), getDp(cornors), R.mipmap.ic_default_c)
                if (item.actItems.size > 1) {
                    helper.setVisible(R.id.iv_image2,true)
                    AppImageLoader.getInstance().displayRoundImageOnlyBottomLeft(item.actItems[1].act_icon, helper.getView(R.id.iv_image2), getDp(cornors), R.mipmap.ic_default_c)
                }else{
                    helper.setVisible(R.id.iv_image2,false)
                }
                if (item.actItems.size > 2) {
                    helper.setVisible(R.id.iv_image3,true)
                    AppImageLoader.getInstance().displayRoundImageOnlyTopRight(item.actItems[2].act_icon, helper.getView(R.id.iv_image3), getDp(cornors), R.mipmap.ic_default_c)
                }else{
                    helper.setVisible(R.id.iv_image3,false)
                }
                if (item.actItems.size > 3) {
                    helper.setVisible(R.id.iv_image4,true)
                    AppImageLoader.getInstance().displayRoundImageOnlyBottomRight(item.actItems[3].act_icon, helper.getView(R.id.iv_image4), getDp(cornors), R.mipmap.ic_default_c)
                }else{
                    helper.setVisible(R.id.iv_image4,false)
                }

                // The listeners for slots 2 to 4 index actItems directly, with no size check. A
                // slot without its act is hidden above.
                helper.getView<View>(R.id.iv_image1).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (iOnSpecialSeasonListener != null) {
                            iOnSpecialSeasonListener!!.onClickAct(item.actItems[0])
                        }
                    }
                })
                helper.getView<View>(R.id.iv_image2).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (iOnSpecialSeasonListener != null) {
                            iOnSpecialSeasonListener!!.onClickAct(item.actItems[1])
                        }
                    }
                })
                helper.getView<View>(R.id.iv_image3).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (iOnSpecialSeasonListener != null) {
                            iOnSpecialSeasonListener!!.onClickAct(item.actItems[2])
                        }
                    }
                })
                helper.getView<View>(R.id.iv_image4).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (iOnSpecialSeasonListener != null) {
                            iOnSpecialSeasonListener!!.onClickAct(item.actItems[3])
                        }
                    }
                })
            }
            // Act 0 fills iv_image1, and act 1, when present, fills iv_image2. In this branch the
            // click listener is set on iv_image1.
            SpecialSessionEntry.specialSessionType6 -> {
                AppImageLoader.getInstance().displayRoundImageTopLeft(item.actItems[0].act_icon, helper.getView(R.id.iv_image1), getDp(cornors), R.mipmap.ic_default_c)
                helper.getView<View>(R.id.iv_image1).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (iOnSpecialSeasonListener != null) {
                            iOnSpecialSeasonListener!!.onClickAct(item.actItems[0])
                        }
                    }
                })

                if (item.actItems.size > 1) {
                    helper.setVisible(R.id.iv_image2,true)
                    AppImageLoader.getInstance().displayRoundImageBottomRight(item.actItems[1].act_icon, helper.getView(R.id.iv_image2), getDp(cornors), R.mipmap.ic_default_c)
                }else{
                    helper.setVisible(R.id.iv_image2,false)
                }
            }
        }
    }

    /**
     * Passing null turns every slot click into a no-op. No rebind is needed, because the handlers
     * read the field at click time.
     */
    fun setiOnSpecialSeasonListener(iOnSpecialSeasonListener: IOnSpecialSeasonListener?) {
        this.iOnSpecialSeasonListener = iOnSpecialSeasonListener
    }

    /**
     * Read by every slot click handler at the moment of the click.
     */
    private var iOnSpecialSeasonListener: IOnSpecialSeasonListener? = null
    /**
     * Receives the ActItem behind the clicked slot, taken from the bound entry's actItems.
     */
    interface IOnSpecialSeasonListener {
        fun onClickAct(actItem: HomePageEntry.ActItem?)
    }
}
