/*
 * Builds an ESC/POS receipt for one order and sends it to the Bluetooth printer held in the
 * connection slot given by id. sendReceiptWithResponse appends commands to a single EscCommand in
 * printing order. First comes a header with the dealer title, order, customer, sales rep and first
 * shipment's warehouse, then one block per non-zero item across all shipments. After that come
 * quantity and amount totals, a CODE128 barcode of the order number, print time, copy number and a
 * QR code for the app download link. When the slot is empty nothing is sent, and a dialog offers
 * to open the printer settings screen.
 */
package com.gartarel.zhidingbao.external.bluetooth;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gartarel.zhidingbao.AppConfig;
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;
import com.norvezo.moduleresource.manager.UserManager;
import com.norvezo.moduleresource.model.UserInfo;
import com.norvezo.moduleresource.utils.CalculateUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class BluetoothPrintManager
{
	/**
	 * Requires a non-empty shipment_list, because the header reads its first element, and an id
	 * within the bounds of the connection-manager array.
	 */
	public static void sendReceiptWithResponse(final Context mContext, OrderDetailEntry detailItem, int printCount, final int id)
	{
		List<OrderDetailEntry.OrderShipItem> shipment_list = detailItem.shipment_list;
		EscCommand esc = new EscCommand();
		esc.addInitializePrinter();
		esc.addPrintAndFeedLines((byte) 1);
		// 设置打印居中
		esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
		// 设置为倍高倍宽
		esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
		// Used for the header only when the order has no print title; the owner_dt dealer name is
		// preferred, falling back to owner_dt_name_3 when owner_dt is null.
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		if(TextUtils.isEmpty(detailItem.dt_print_title))
		{
			esc.addText((userInfo.owner_dt!=null ? userInfo.owner_dt.dt_name : userInfo.owner_dt_name_3) + "\n"); // 打印经销商
		}
		else
		{
			esc.addText(detailItem.dt_print_title + "\n"); // 打印经销商
		}
		// 打印文字
		esc.addPrintAndLineFeed();
		// 取消倍高倍宽
		esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
		// 设置打印左对齐
		esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
		esc.addText("订单号:");
		esc.addText(detailItem.trans_id + "\n");         // 打印内容
		esc.addText("客 户：");
		esc.addText(detailItem.customer_num + " " + detailItem.customer_name + "\n");         // 打印内容
		esc.addText("业 务：");
		esc.addText(detailItem.salesrep_num + " " + detailItem.salesrep_name + "\n");         // 打印内容
		esc.addText("发货仓：");
		// Only the first shipment's warehouse is printed, even when the order spans several
		// shipments.
		esc.addText(shipment_list.get(0).warehouse_num + " " + shipment_list.get(0).warehouse_name + "\n");         // 打印内容
		esc.addText("------------------------------------------------\n");
		esc.addText("序号");
		// 设置打印格式  设置绝对打印位置
		esc.addSetHorAndVerMotionUnits((byte)7, (byte)0);
		esc.addSetAbsolutePrintPosition((short) 3);
		esc.addText("商品/赠品  原金额 数量   单价");
		// 设置绝对打印位置
		esc.addSetAbsolutePrintPosition((short) 18);
		esc.addText("金额");
		esc.addPrintAndLineFeed();
		// Running state for the item loop: goodIndex numbers printed lines from 1, the two totals
		// are decimal strings starting at "0", and each unit name keeps the last matching unit
		// seen.
		int goodIndex = 1;
		String totalQuantityPiece_uom = "0";
		String totalQuantityCase_uom = "0";
		String caseUomName = "";
		String pieceUomName = "";
		String goodAmount = "0";
		for(int n = 0; n < shipment_list.size(); n++)
		{
			OrderDetailEntry.OrderShipItem orderShipItem = shipment_list.get(n);
			// A shipment with a promotion header number is treated as a gift shipment: its items
			// are tagged, priced 0.00 and left out of goodAmount.
			boolean isGift = !TextUtils.isEmpty(orderShipItem.prom_header_num);
			List<SearchGoodResponse.SearchGoodItem> item_list = orderShipItem.item_list;
			// Shipments with a null or empty item list print nothing and do not advance goodIndex.
			if(item_list == null || item_list.size() <= 0)
			{
				continue;
			}
			for(int i=0; i< item_list.size(); i++)
			{
				SearchGoodResponse.SearchGoodItem goodItem = item_list.get(i);
				if(new BigDecimal(goodItem.quantity).compareTo(BigDecimal.ZERO) == 0)
				{
					continue;
				}
				esc.addText("\n");         // 打印内容
				esc.addText(goodIndex + "");         // 打印内容
				// Each item prints three rows: the name (gift-tagged if needed), the barcode with
				// item number, then original amount, quantity with unit, unit price and line
				// amount at positions 2, 10, 14 and 18.
				esc.addSetHorAndVerMotionUnits((byte)7, (byte)1);
				esc.addSetAbsolutePrintPosition((short) 2);
				if(isGift)
				{
					esc.addText("【赠】" +goodItem.item_name + "\n");
				}
				else
				{
					esc.addText(goodItem.item_name + "\n");
				}
				esc.addSetAbsolutePrintPosition((short) 2);
				esc.addText(goodItem.piece_bar_code + " ("+ goodItem.item_num +")\n");
				esc.addSetAbsolutePrintPosition((short) 2);
				// Dividing by 1 at scale 2 renders the value with two decimal places.
				esc.addText(CalculateUtils.div2(goodItem.raw_amount, "1", 2) + "");         // 打印内容
				esc.addSetAbsolutePrintPosition((short) 10);
				esc.addText("x" + CalculateUtils.div(goodItem.quantity, "1", 2) +" " + goodItem.uom);                // 打印内容
				esc.addSetAbsolutePrintPosition((short) 14);
				if(isGift)
				{
					esc.addText("0.00");                // 打印内容
				}
				else
				{
					esc.addText(CalculateUtils.div2(goodItem.unit_price, "1", 2) + "");                // 打印内容
				}
				esc.addSetAbsolutePrintPosition((short) 18);
				if(isGift)
				{
					esc.addText("0.00\n");         // 打印内容
				}
				else
				{
					esc.addText(CalculateUtils.div2(goodItem.amount, "1", 2) + "\n");         // 打印内容
				}
				// uom must be non-null. A line counts toward the piece total when its unit matches
				// piece_uom, otherwise toward the case total when it matches case_uom, and toward
				// neither if it matches neither. For example, a 3 box line and a 2 bottle line
				// give case 3 and piece 2.
				if(goodItem.uom.equalsIgnoreCase(goodItem.piece_uom))
				{
					totalQuantityPiece_uom = CalculateUtils.add(totalQuantityPiece_uom, goodItem.quantity, 0);
					pieceUomName = goodItem.uom;
				}
				else if(goodItem.uom.equalsIgnoreCase(goodItem.case_uom))
				{
					totalQuantityCase_uom = CalculateUtils.add(totalQuantityCase_uom, goodItem.quantity, 0);
					caseUomName = goodItem.uom;
				}
				if(!isGift)
				{
					goodAmount = CalculateUtils.add1(goodAmount, CalculateUtils.mul(goodItem.quantity, goodItem.unit_price ,2) ,2);
				}
				goodIndex++;
			}
		}
		// Each total is printed only once it differs from the initial "0", cases first and then
		// pieces, producing e.g. "3box 2bottle". If both are zero, the label is followed by
		// nothing.
		StringBuffer quantityStr = new StringBuffer();
		if(!"0".equalsIgnoreCase(totalQuantityCase_uom))
		{
			quantityStr.append(totalQuantityCase_uom).append(caseUomName).append(" ");
		}
		if(!"0".equalsIgnoreCase(totalQuantityPiece_uom))
		{
			quantityStr.append(totalQuantityPiece_uom).append(pieceUomName);
		}
		esc.addText("------------------------------------------------\n");
		esc.addText("数量合计：" + quantityStr.toString());
		esc.addSetAbsolutePrintPosition((short) 13);
		esc.addText("合计金额：");
		// The summary prints the order's own totals from detailItem, not sums of the items above;
		// cashback, instant discount and coupon are shown with a leading minus sign.
		esc.addText(CalculateUtils.div2(detailItem.amount_ids, "1", 2) + "\n");
		esc.addText("原价总额：");
		esc.addText(CalculateUtils.div2(detailItem.raw_amount, "1", 2)+"");
		esc.addSetAbsolutePrintPosition((short) 13);
		esc.addText("返现：");
		esc.addText("-" + CalculateUtils.div2(detailItem.discount_amount1, "1", 2) + "\n");
		esc.addText("立减金额：");
		esc.addText("-" + CalculateUtils.div2(detailItem.discount_amount3, "1", 2) + "");
		esc.addSetAbsolutePrintPosition((short) 13);
		esc.addText("用券：");
		esc.addText("-" + CalculateUtils.div2(detailItem.coupon_amount, "1", 2) + "\n");
		esc.addSetAbsolutePrintPosition((short) 13);
		esc.addText("应收金额：");
		esc.addText(CalculateUtils.div2(detailItem.amount_ar, "1", 2) + "\n");// 打印内容
		esc.addPrintAndLineFeed();
		// 打印文字
		esc.addText("订单号:");
		esc.addSetAbsolutePrintPosition((short) 8);
		esc.addText(detailItem.trans_id + "\n");
		//打印居中
		esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
		// 条形码下方不打印可识别字符
		esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.NO_PRINT);
		//设置条形码高度为60点
		esc.addSetBarcodeHeight((byte) 60);
		//设置条形码单元宽度为2
		esc.addSetBarcodeWidth((byte) 2);
		//打印条形码
		esc.addCODE128(esc.genCodeB(detailItem.trans_id+""));
		//打印并且换行
		esc.addPrintAndLineFeed();
		//设置打印左对齐
		esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
		esc.addText("打印时间:");
		esc.addText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\n");
		esc.addText("打印份数:");
		// The copy number shown is printCount + 1, so printCount 0 prints 1.
		esc.addText((printCount+1) +"\r\n");
		esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
		esc.addText(" * * 扫一扫下载APP * * \n");

		esc.addSelectErrorCorrectionLevelForQRCode((byte) 0x31);
		// 设置二维码大小
		esc.addSelectSizeOfModuleForQRCode((byte) 4);
		esc.addStoreQRCodeData(AppConfig.APP_DOWNLOAD_URL); // 设置二维码内容
		esc.addPrintQRCode(); // 打印二维码
		esc.addText(" \n");
		esc.addText("------ 智订宝APP打印 ------\n");

		esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
		esc.addPrintAndFeedLines((byte) 3);
		esc.addUserCommand(new byte[]{0x1d, (byte)0x72, 0x01});
		Vector<Byte> datas = esc.getCommand();
		// A null slot means no printer is connected at that index. The commands built above are
		// then discarded, and the dialog's button routes to the Bluetooth printer settings page.
		if(DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null)
		{
			DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
		}
		else
		{
			DialogHelper.showSingleNomalDialogWithText(mContext, "提示", "未连接打印机", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					//将要跳转的界面
					ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BLUE_PRINT_SET").navigation(mContext);
				}
			}, "去设置");
		}
	}
}
