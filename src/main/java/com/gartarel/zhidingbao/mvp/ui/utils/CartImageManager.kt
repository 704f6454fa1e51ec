package com.gartarel.zhidingbao.mvp.ui.utils

import com.gartarel.zhidingbao.mvp.model.entity.ImageBean

class CartImageManager private constructor(){
    var itemImages :List<ImageBean>?= null
    var paramItems:List<ImageBean.RequestParamItem>? =null

    private object CartImageManagerHolder{
        val holder = CartImageManager()
    }
    companion object {
        fun getInstance() = CartImageManagerHolder.holder
    }
    // The last page is cut off at the end of the list
    fun getParamItemsByPages (pageSize:Int,pageNo:Int):List<ImageBean.RequestParamItem>?{
        // pageNo is 1-based. With 25 items and pageSize 10, page 3 gives subList(20, 25). A page
        // starting beyond the end throws. A null list returns null.
        return if (pageSize *pageNo>(paramItems?.size?:0)){
            paramItems?.subList(pageSize*(pageNo-1),paramItems!!.size)
        }else{
            paramItems?.subList(pageSize*(pageNo-1),pageSize *pageNo)
        }
    }


}
