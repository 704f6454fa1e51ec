/*
 * Handles clicks on the buttons of an order row. It reads the OrderItem at the clicked position,
 * then branches on the view id to reorder, confirm cancellation, open commenting, open a payment
 * screen, or start printing. Work goes to the fragment's presenter, to ARouter routes, and to
 * DialogHelper dialogs. The dialog listener classes keep a reference back to this action to reach
 * the fragment's context and presenter. No state is kept between clicks beyond the fragment
 * reference.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.bluetooth.BluetoothAdapter
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.bluetooth.DeviceConnFactoryManager
import com.gartarel.zhidingbao.external.bluetooth.PrinterCommand
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.ui.adapter.OrderSubItemAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo

/**
 * Implements Function3 so an instance can be passed wherever an (adapter, view, position) -> Unit
 * callback is expected.
 */
internal class OrderSubItemClickAction internal constructor(internal val fragment:FragmentOrderItem) :Function3<OrderSubItemAdapter,View,Int,Unit> {
    override fun invoke(adapter: OrderSubItemAdapter, view: View, position: Int) {
        // The item may be null, and branches treat that differently. Buy again, comment, the
        // default pay route and print dereference it with !!. Cancel passes it on as nullable, and
        // the partner pay route uses safe calls.
        val item: OrderItem? = adapter.getItem(position)
        when(view.id){
            R.id.tv_buy_again->{
                // Stays at its initial value unless the user type is XSDB. In that case it takes
                // the number of the current warehouse entry from preferences.
                var warehouse_num: String? = ""
                val preferenceManager = PreferenceManager.getInstance()
                // The warehouse entry is read for every user type but used only in the XSDB case.
                val warehouse = preferenceManager.currentWareHouseEntry
                val userManager = UserManager.getInstance()
                if (userManager.userType == UserInfo.UserType.XSDB) {
                    warehouse_num = warehouse.warehouse_num
                }
                fragment.mPresenter!!.requestOrderBuyAgain(item!!.trans_id, warehouse_num, item.sub_dt_num)
            }
            R.id.tv_cancel->{
                // Cancellation happens only when the positive button's CancelOrderClickListener
                // fires; the negative button has no listener.
                DialogHelper.showNomalDialog(fragment.mContext,
                        "提示",
                        fragment.mContext.getString(R.string.str_message_5),
                        fragment.mContext.getString(R.string.str_message_10),
                        fragment.mContext.getString(R.string.str_message_9),
                        CancelOrderClickListener(this, item),
                        null)
            }
            R.id.tv_comment->{
                val postcard = ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_ORDER_COMMENT")
                postcard.withString("trans_id", item!!.trans_id)
                        .navigation(fragment.mContext)
            }
            R.id.tv_pay->{
                val qrAccounts: SaleOrderEntry.QRAccounts
                // The literal is on the left, so a null item or a null online_pay_version falls to
                // the else branch, where item!! throws for a null item.
                if ("1" == item?.online_pay_version) {
                    // Both branches wrap fragment.qr_accounts in a new QRAccounts so it can be
                    // passed with withSerializable.
                    qrAccounts = SaleOrderEntry.QRAccounts()
                    qrAccounts.qr_accounts = fragment.qr_accounts
                    ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_PAY_PARTNER_V1").
                            withString("trans_id", item?.trans_id).
                            withString("online_pay_flag", item?.online_pay_flag).
                            withString("settlement_method_my",
                                    if(item!=null) item.settlement_method_my else null).
                            withSerializable("qr_accounts", qrAccounts).
                            navigation(fragment.mContext, PayPartnerNavigationCallback())
                } else {
                    qrAccounts = SaleOrderEntry.QRAccounts()
                    qrAccounts.qr_accounts = fragment.qr_accounts
                    // This route receives the trans_id under the key "order_id", not "trans_id".
                    ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_PAY_V1").
                            withString("order_id", item!!.trans_id).
                            withString("online_pay_flag", item.online_pay_flag).
                            withString("settlement_method_my", item.settlement_method_my).
                            withSerializable("qr_accounts", qrAccounts).
                            navigation(fragment.mContext, PayNavigationCallback())
                }
            }
            R.id.tv_print->{
                val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                // A device without a default adapter yields null here and takes the else branch
                // below.
                val pairedDevices = mBluetoothAdapter?.bondedDevices
                if (pairedDevices != null && pairedDevices.size > 0) {
                    // Printing needs a manager registered at fragment.deviceId that is connected.
                    // Only then does ESC mode fetch order detail or another mode show a message;
                    // the return skips the setup dialog.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.deviceId] != null) {
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.deviceId]!!.connState) {
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.deviceId]!!.currentPrinterCommand === PrinterCommand.ESC) {
                                fragment.mPresenter!!.requestOrderDetailV1(item!!.trans_id)
                            } else {
                                fragment.showNomalMsg("请选择正确的打印机指令")
                            }
                            return
                        }
                    }
                    // Reached when paired devices exist but no connected manager is registered for
                    // deviceId.
                    DialogHelper.showSingleNomalDialogWithText(fragment.mContext,
                            "提示",
                            "未连接打印机",
                            PrinterSetupClickListener(this),
                            "去设置")
                } else {
                    // Reached with no adapter or no paired devices; the same dialog is shown with
                    // the fallback listener.
                    DialogHelper.showSingleNomalDialogWithText(fragment.mContext,
                            "提示",
                            "未连接打印机",
                            PrinterSetupFallbackClickListener(this),
                            "去设置")
                }
            }
        }
    }
}
