/*
 * A LinearLayout that lets the user pick one product spec along three dimensions (series, volume
 * and flavor), each shown as a row of tag checkboxes in a FlowLayout. setData keeps the three
 * option lists and the list of concrete spec combinations, checks options by matching codes, and
 * shows or hides each row. Tapping a tag makes it the only checked item in its list and rebuilds
 * that row. It then searches the combinations for one containing the tapped code, preferring those
 * that keep the other two selections, realigns the other rows to it and reports it to the
 * listener. The isChecked and canChecked flags are written onto the caller's own item objects, and
 * every change rebuilds a fresh adapter rather than notifying the old one.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse.SearchGoodItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse.SearchGoodItem.FlavorItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse.SearchGoodItem.SeriesItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse.SearchGoodItem.SpeciGoodItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse.SearchGoodItem.VolumeItem
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseGoodDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.layout_mall_good_detail_choose_spect.view.*

class ChooseGoodSpecView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    // Each of these three fields holds the adapter most recently built for its row; every refresh
    // call replaces it with a new instance.
    private lateinit var serisAdapter: TagAdapter<*>
    private lateinit var volumeAdapter: TagAdapter<*>
    private lateinit var flavorAdapter: TagAdapter<*>
    // A null or empty option list hides the matching row, and the setters and getters below then
    // do nothing or return "".
    private var serisList: List<SearchGoodItem.SeriesItem>? = null
    private var volumeList:List<SearchGoodItem.VolumeItem>? = null
    private var flavorList:List<SearchGoodItem.FlavorItem>? = null
    // Receives the spec resolved after a tap; when it is null the search still updates the checks
    // but nobody is told.
    var iOnnChooseGoodDialogListener: ChooseGoodDialog.IOnnChooseGoodDialogListener? = null
    // The concrete combinations searched after each tap; when this is null or empty a tap only
    // moves the check in its own row.
    private var speciGoodItems : List<SpeciGoodItem>? = null
    init {
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is attached to this view, so the synthetic row and flow-layout ids resolve as
        // children; setData depends on this having run.
        val view = inflater.inflate(R.layout.layout_mall_good_detail_choose_spect, this, true)
        ButterKnife.bind(view)
        initViews()
    }

    fun initViews() {

    }

    @OnClick(
    )
    fun onClickViews(view: View) {
        when (view.id) {
        }
    }

    // The lists are stored by reference, not copied, so later checks and availability flags are
    // set directly on the caller's items.
    fun setData(
        serList: List<SeriesItem>?, volList: List<VolumeItem>?, flaList: List<FlavorItem>?,
        series_num: String?, volume_num: String?, flavor_num: String?,
   specsItems: List<SpeciGoodItem>?,

    ) {
        this.serisList=serList
        this.volumeList=volList
        this.flavorList=flaList
        speciGoodItems=specsItems


        // A row is shown only when its list has items; then each item is checked exactly when its
        // code equals the given code, so a code matching nothing leaves the row unchecked.
        if ((serisList?.size?:0) > 0) {
            ll_series.visibility = View.VISIBLE
            this.serisList!!.forEach { it.isChecked = it.series_num == series_num }
            refreshSerisTag()
        } else {
            ll_series.visibility = View.GONE
        }
        if ((volumeList?.size?:0) > 0) {
            ll_volume.visibility = View.VISIBLE
            this.volumeList!!.forEach { it.isChecked = it.volume_num == volume_num }
            refreshVolumeTag()
        } else {
            ll_volume.visibility = View.GONE
        }

        if ((flavorList?.size?:0) > 0) {
            ll_flavor.visibility = View.VISIBLE
            this.flavorList!!.forEach { it.isChecked = it.flavor_num == flavor_num }
            refreshFlavorTag()
        } else {
            ll_flavor.visibility = View.GONE
        }

        // This second pass overrides the visibility set above: an empty-string code hides the row
        // even if its list has items. For example, series_num "" with three series items builds
        // the tags but leaves the row gone. A null code is not "", so it falls through to the size
        // check.
        if(series_num==""){
            ll_series.visibility = View.GONE
        }else{
            if((this.serisList?.size?:0)==0){
                ll_series.visibility = View.GONE
            }else{
                ll_series.visibility = View.VISIBLE
            }
        }


        if(volume_num==""){
            ll_volume.visibility = View.GONE
        }else{
            if((this.volumeList?.size?:0)==0){
                ll_volume.visibility = View.GONE
            }else{
                ll_volume.visibility = View.VISIBLE
            }
        }

        if(flavor_num==""){
            ll_flavor.visibility = View.GONE
        }else{
            if((this.flavorList?.size?:0)==0){
                ll_flavor.visibility = View.GONE
            }else{
                ll_flavor.visibility = View.VISIBLE
            }
        }
        // Availability is recomputed only after the checked flags are set, because it reads the
        // current selection.
        checkVolumFalorCanchecked()
    }

    // Builds a new adapter over serisList on each call; the FlowLayout redraws every tag from the
    // items' current flags.
    private fun refreshSerisTag(){
        id_flowlayout_series!!.adapter = object : TagAdapter<SeriesItem>(
            serisList) {

            override fun getView(
                parent: FlowLayout,
                position: Int,
                t: SeriesItem?
            ): View {
                val tvTag = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_mall_cart_choose_speci_v1,
                        null
                    ) as LinearLayout
                var item=serisList!![position]
                var cb_good=tvTag.findViewById<CheckBox>(R.id.cb_good)
                // Shows the series name, or the series code when the name is null or empty.
                cb_good.text=if(t?.series_name.isNullOrEmpty()) t?.series_num else t?.series_name
                cb_good.isChecked = t?.isChecked?:false
                // The click handler uses the adapter position for single selection: the tapped
                // index becomes checked and all others unchecked. The row is rebuilt, then the
                // spec search runs against the other rows' current checks, and only then is
                // availability recomputed.
                cb_good.setOnClickListener {
                    serisList!!.forEachIndexed { index, seriesItem ->
                        seriesItem.isChecked = index==position
                    }
                    refreshSerisTag()
                    checkVolumFlavor(item)
                    checkVolumFalorCanchecked()
                }



                var tv_good_text= tvTag.findViewById<TextView>(R.id.tv_good_text)

                tv_good_text!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                tv_good_text.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                tv_good_text.text = t?.series_name
                // An option marked not selectable shows only its struck-through name and hides the
                // checkbox, so it cannot be tapped.
                if(item.canChecked){
                    tv_good_text.visibility = View.GONE
                    cb_good.visibility = View.VISIBLE
                }else{
                    tv_good_text.visibility = View.VISIBLE
                    cb_good.visibility = View.GONE
                }


                return tvTag
            }
        }.also { serisAdapter = it }
    }

    // Same construction as the series row, over volumeList, labelled by volume name or else volume
    // code.
    private fun refreshVolumeTag(){
        id_flowlayout_volume!!.adapter = object : TagAdapter<VolumeItem>(
            volumeList) {

            override fun getView(
                parent: FlowLayout,
                position: Int,
                t: VolumeItem?
            ): View {
                val tvTag = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_mall_cart_choose_speci_v1,
                        null
                    ) as LinearLayout
                var item=volumeList!![position]

                var cb_good=tvTag.findViewById<CheckBox>(R.id.cb_good)
                cb_good.text=if(t?.volume_name.isNullOrEmpty()) t?.volume_num else t?.volume_name
                cb_good.isChecked = t?.isChecked?:false
                // The tapped volume becomes the only checked one before checkSerisFlavor reads the
                // series and flavor selections.
                cb_good.setOnClickListener {
                    volumeList!!.forEachIndexed { index, volumeItem ->
                        volumeItem.isChecked = index==position
                    }
                    refreshVolumeTag()
                    checkSerisFlavor(item)
                    checkVolumFalorCanchecked()
                }


                var tv_good_text= tvTag.findViewById<TextView>(R.id.tv_good_text)

                tv_good_text!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                tv_good_text.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                tv_good_text.text = t?.volume_name

                if(item.canChecked){
                    tv_good_text.visibility = View.GONE
                    cb_good.visibility = View.VISIBLE
                }else{
                    tv_good_text.visibility = View.VISIBLE
                    cb_good.visibility = View.GONE
                }

                return tvTag
            }
        }.also { volumeAdapter = it }
    }

    // Same construction as the series row, over flavorList, labelled by flavor name or else flavor
    // code.
    private fun refreshFlavorTag(){
        id_flowlayout_flavor!!.adapter = object : TagAdapter<FlavorItem>(
            flavorList) {

            override fun getView(
                parent: FlowLayout,
                position: Int,
                t: FlavorItem?
            ): View {
                val tvTag = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_mall_cart_choose_speci_v1,
                        null
                    ) as LinearLayout
                var item=flavorList!![position]

                var cb_good=tvTag.findViewById<CheckBox>(R.id.cb_good)
                cb_good.text=if(t?.flavor_name.isNullOrEmpty()) t?.flavor_num else t?.flavor_name
                cb_good.isChecked = t?.isChecked?:false
                // The tapped flavor becomes the only checked one before checkSerisVolum reads the
                // series and volume selections.
                cb_good.setOnClickListener {
                    flavorList!!.forEachIndexed { index, flavorItem ->
                        flavorItem.isChecked = index==position
                    }
                    refreshFlavorTag()
                    checkSerisVolum(item)
                    checkVolumFalorCanchecked()
                }


                var tv_good_text= tvTag.findViewById<TextView>(R.id.tv_good_text)

                tv_good_text!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                tv_good_text.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                tv_good_text.text = t?.flavor_name

                if(item.canChecked){
                    tv_good_text.visibility = View.GONE
                    cb_good.visibility = View.VISIBLE
                }else{
                    tv_good_text.visibility = View.VISIBLE
                    cb_good.visibility = View.GONE
                }


                return tvTag
            }
        }.also { flavorAdapter = it }
    }


    // Resolves a spec after a series tap using four tiers that relax step by step, each taking the
    // first match in list order. Example: specs (S1,V1,F2) and (S1,V2,F1), tap S1 while V1 and F1
    // are checked. Tier one finds no (S1,V1,F1). Tier two, series plus volume, matches (S1,V1,F2)
    // and moves the flavor check to F2.
    private fun checkVolumFlavor(item: SeriesItem) {
        if ((speciGoodItems?.size?:0) == 0) {
            return
        }




        //选中本系明容量匹配相同口味的规格
        var selectedSpec: SpeciGoodItem?=null

        for (spec in speciGoodItems!!) {


            // Tier one keeps both current selections; nothing else is rechecked.
            if (spec.series_num == item.series_num && spec.volume_num == getCheckedVolumItem() && spec.taste_num==getCheckedFlavorItem())
            {
                selectedSpec=spec
                break
            }

        }


        //系列容量
         if(selectedSpec==null)
        {
            // Tier two keeps the checked volume and moves the flavor check to this spec's flavor.
            for (spec in speciGoodItems!!) {

                if (spec.series_num == item.series_num && spec.volume_num == getCheckedVolumItem())
                {
                    selectedSpec=spec
                    setFlavorCheckedItem(  spec.taste_num )
                    break
                }

            }

        }


        //系列口味
        if(selectedSpec==null)
        {
            // Tier three keeps the checked flavor and moves the volume check to this spec's
            // volume.
            for (spec in speciGoodItems!!) {

                if (spec.series_num == item.series_num && spec.taste_num==getCheckedFlavorItem())
                {
                    selectedSpec=spec
                    setVolumCheckedItem(  spec.volume_num )
                    break
                }

            }
        }



        //系列
        if(selectedSpec==null)
        {
            // The last tier takes the first spec with this series and moves both the volume and
            // flavor checks to it.
            for (spec in speciGoodItems!!) {
                if (spec.series_num == item.series_num  )
                {
                    selectedSpec=spec
                    setVolumCheckedItem(  spec.volume_num )
                    setFlavorCheckedItem(  spec.taste_num )
                    break
                }

            }
        }




        // When no combination has the tapped series, visibility and the listener are left alone,
        // and the tapped tag stays checked.
        if (selectedSpec == null) {
            return
        }

        // Row visibility now follows the chosen spec: an empty code hides that row, and a
        // non-empty code shows it only when the row has options.
        if(selectedSpec!!.series_num == ""){
            ll_series.visibility = View.GONE
        }else{
            if((this.serisList?.size?:0)==0){
                ll_series.visibility = View.GONE
            }else{
                ll_series.visibility = View.VISIBLE
            }
        }


        if(selectedSpec.volume_num == ""){
            ll_volume.visibility = View.GONE
        }else{
            if((this.volumeList?.size?:0)==0){
                ll_volume.visibility = View.GONE
            }else{
                ll_volume.visibility = View.VISIBLE
            }
        }

        if(selectedSpec.taste_num == ""){
            ll_flavor.visibility = View.GONE
        }else{
            if((this.flavorList?.size?:0)==0){
                ll_flavor.visibility = View.GONE
            }else{
                ll_flavor.visibility = View.VISIBLE
            }
        }





        // Reported on every successful resolution, even when tier one changed no other row.
        iOnnChooseGoodDialogListener?.onChooseGoodSpec(selectedSpec)
    }



    // Mirrors checkVolumFlavor with volume as the fixed key. The tiers try volume with series and
    // flavor, then volume with series, then volume with flavor, then volume alone, moving the
    // checks of whichever rows were not kept.
    private fun checkSerisFlavor(item: VolumeItem) {
        if ((speciGoodItems?.size?:0) == 0) {
            return
        }
         //选中本容量明系列匹配相同口味的规格
        var selectedSpec: SpeciGoodItem? =null
        for (spec in speciGoodItems!!) {

            // Tier one requires the tapped volume plus the current series and flavor codes.
            if (spec.volume_num == item.volume_num && spec.series_num == getCheckedSeriesItem() && spec.taste_num==getCheckedFlavorItem())
            {

                selectedSpec=spec
                break
            }

        }

        //容量系列
        if(selectedSpec==null)
        {
            for (spec in speciGoodItems!!) {
                if (spec.volume_num == item.volume_num && spec.series_num == getCheckedSeriesItem())
                {
                    selectedSpec=spec
                    setFlavorCheckedItem(  spec.taste_num )
                    break
                }

            }

        }


        //容量口味
        if(selectedSpec==null)
        {
            for (spec in speciGoodItems!!) {
                if (spec.volume_num == item.volume_num && spec.taste_num==getCheckedFlavorItem())
                {
                    selectedSpec=spec
                    setSerisCheckedItem(  spec.series_num )
                    break
                }

            }
        }

        //容量
        if(selectedSpec==null)
        {
            for (spec in speciGoodItems!!) {
                if (spec.volume_num == item.volume_num  )
                {

                    selectedSpec=spec
                    setSerisCheckedItem(  spec.series_num )
                    setFlavorCheckedItem(  spec.taste_num )
                    break
                }

            }
        }


        // When no combination has the tapped volume, nothing beyond the tap itself changes.
        if (selectedSpec == null) {
            return
        }

        if(selectedSpec!!.series_num == ""){
            ll_series.visibility = View.GONE
        }else{
            if((this.serisList?.size?:0)==0){
                ll_series.visibility = View.GONE
            }else{
                ll_series.visibility = View.VISIBLE
            }
        }


        if(selectedSpec.volume_num == ""){
            ll_volume.visibility = View.GONE
        }else{
            if((this.volumeList?.size?:0)==0){
                ll_volume.visibility = View.GONE
            }else{
                ll_volume.visibility = View.VISIBLE
            }
        }

        if(selectedSpec.taste_num == ""){
            ll_flavor.visibility = View.GONE
        }else{
            if((this.flavorList?.size?:0)==0){
                ll_flavor.visibility = View.GONE
            }else{
                ll_flavor.visibility = View.VISIBLE
            }
        }





        iOnnChooseGoodDialogListener?.onChooseGoodSpec(selectedSpec)

    }




    // Mirrors checkVolumFlavor with flavor as the fixed key, compared against each spec's
    // taste_num. The tiers try flavor with series and volume, then flavor with series, then flavor
    // with volume, then flavor alone.
    private fun checkSerisVolum(item: FlavorItem) {


        if ((speciGoodItems?.size?:0) == 0) {
            return
        }
         //选中本口味系列匹配相同容量的规格
        var selectedSpec: SpeciGoodItem?=null
        for (spec in speciGoodItems!!) {

            // Tier one requires the tapped flavor plus the current series and volume codes.
            if (spec.taste_num == item.flavor_num && spec.series_num == getCheckedSeriesItem() && spec.volume_num==getCheckedVolumItem())
            {
                selectedSpec=spec
                break
            }

        }

        //口味系列
        if(selectedSpec==null)
        {
            for (spec in speciGoodItems!!) {

                if (spec.taste_num == item.flavor_num && spec.series_num == getCheckedSeriesItem())
                {
                    selectedSpec=spec
                    setVolumCheckedItem(  spec.volume_num )
                    break
                }

            }

        }
        //口味容量
        if(selectedSpec==null)
        {
            for (spec in speciGoodItems!!) {

                if (spec.taste_num == item.flavor_num && spec.volume_num==getCheckedVolumItem())
                {
                    selectedSpec=spec
                    setSerisCheckedItem(  spec.series_num )
                    break
                }

            }
        }

        //口味
        if(selectedSpec==null)
        {
            for (spec in speciGoodItems!!) {
                if (spec.taste_num == item.flavor_num  )
                {

                    selectedSpec=spec
                    setSerisCheckedItem(  spec.series_num )
                    setVolumCheckedItem(  spec.volume_num )
                    break
                }

            }
        }


        // When no combination has the tapped flavor, nothing beyond the tap itself changes.
        if (selectedSpec == null) {
            return
        }

        if(selectedSpec!!.series_num == ""){
            ll_series.visibility = View.GONE
        }else{
            if((this.serisList?.size?:0)==0){
                ll_series.visibility = View.GONE
            }else{
                ll_series.visibility = View.VISIBLE
            }
        }


        if(selectedSpec.volume_num == ""){
            ll_volume.visibility = View.GONE
        }else{
            if((this.volumeList?.size?:0)==0){
                ll_volume.visibility = View.GONE
            }else{
                ll_volume.visibility = View.VISIBLE
            }
        }

        if(selectedSpec.taste_num == ""){
            ll_flavor.visibility = View.GONE
        }else{
            if((this.flavorList?.size?:0)==0){
                ll_flavor.visibility = View.GONE
            }else{
                ll_flavor.visibility = View.VISIBLE
            }
        }





        iOnnChooseGoodDialogListener?.onChooseGoodSpec(selectedSpec)

    }


    // Returns the code of the first checked series, or "" when the list is null or empty or
    // nothing is checked. Because "" stands for no selection and is compared directly to spec
    // codes, a spec whose series_num is "" matches when no series is checked.
    fun getCheckedSeriesItem():String{
        if ((serisList?.size?:0) == 0) {
            return ""
        }
        serisList!!.forEach {
            if (it.isChecked) {
                return it.series_num
            }
        }
        return ""
    }

    // Same rule for volume: the first checked code, otherwise "".
    fun getCheckedVolumItem():String{

        if ((volumeList?.size?:0) == 0) {
            return ""
        }

        volumeList!!.forEach {
            if (it.isChecked) {

                return it.volume_num
            }
        }
        return ""
    }

    // Same rule for flavor: the first checked code, otherwise "".
    fun getCheckedFlavorItem():String{


        if ((flavorList?.size?:0) == 0) {
            return ""
        }
        flavorList!!.forEach {
            if (it.isChecked) {
                return it.flavor_num
            }
        }
        return ""
    }

    // Checks only the items whose code equals the argument, so an unknown code clears the row; the
    // row is rebuilt afterwards so the change shows.
    private fun setSerisCheckedItem(series_num: String)
    {
        if ((serisList?.size?:0) == 0) {
            return
        }
        serisList!!.forEach {
            it.isChecked = it.series_num == series_num
        }
        refreshSerisTag()
    }

     // Volume counterpart: checks by code, clearing all on no match, then rebuilds the volume row.
     private fun setVolumCheckedItem(volume_num: String)
    {
        if ((volumeList?.size?:0) == 0) {
            return
        }
        volumeList!!.forEach {
            it.isChecked = it.volume_num == volume_num
        }
        refreshVolumeTag()

    }

     // Sets the flavor checked flags by code in the same way, then triggers a row rebuild.
     private fun setFlavorCheckedItem(flavor_num: String)
    {

        if ((flavorList?.size?:0) == 0) {
            return
        }
        flavorList!!.forEach {
            it.isChecked = it.flavor_num == flavor_num
        }
        refreshVolumeTag()
    }



    //检查容量和口味是否可选中
    fun checkVolumFalorCanchecked(){

        if(getCheckedSeriesItem().isEmpty())
        {
            if(getCheckedSeriesItem().isNotEmpty())
            {
                if ((speciGoodItems?.size?:0) == 0) {
                    return
                }

                //更新口味
                flavorList?.forEach {


                    it.canChecked=false
                    speciGoodItems!!.forEach { good ->
                        if(getCheckedSeriesItem()==good.series_num && it.flavor_num==good.taste_num && getCheckedVolumItem()==good.volume_num)
                        {
                            it.canChecked=true
                        }
                    }
                }
            }
            refreshFlavorTag()

        }else{



            // With a series checked, availability is rebuilt from the combinations, and series
            // tags keep whatever canChecked they already had. A volume is selectable when some
            // spec has the checked series and that volume. A flavor is selectable only when a spec
            // has the checked series, the checked volume and that flavor. Example: specs
            // (S1,V1,F1) and (S1,V2,F2) with S1 and V1 checked: V1 and V2 stay selectable, F1 is
            // selectable and F2 is struck through.
            if ((speciGoodItems?.size?:0) == 0) {
                return
            }

            //更新容量
            volumeList?.forEach {

                it.canChecked=false
                speciGoodItems!!.forEach { good ->
                    if(getCheckedSeriesItem()==good.series_num && it.volume_num==good.volume_num)
                    {
                        it.canChecked=true
                    }
                }


            }

            //更新口味
            flavorList?.forEach {
                it.canChecked=false
                speciGoodItems!!.forEach { good ->
                    if(getCheckedSeriesItem()==good.series_num && it.flavor_num==good.taste_num && getCheckedVolumItem()==good.volume_num)
                    {
                        it.canChecked=true
                    }
                }
            }


            // Both rows are rebuilt so the new canChecked flags swap checkboxes and struck-through
            // labels.
            refreshVolumeTag()
            refreshFlavorTag()
        }
    }


}
