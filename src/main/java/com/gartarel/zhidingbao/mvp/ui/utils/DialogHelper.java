/*
 * Builds and shows the app's pop-up dialogs: yes/no prompts, one-button notices, quantity steppers
 * for ordering goods, small input forms (offline payment details, pickup password, nickname, group
 * name, print copies), a warehouse picker, the service-agreement notice and price breakdowns. Each
 * static method inflates its own layout into a new Dialog or AlertDialog, wires the buttons, and
 * shows it; showEmptyBtnDialog is the exception and returns the dialog unshown. Results go back
 * through the listener passed in, in most cases right around dismissal. Input that fails a check
 * gets a prompt and leaves the dialog open. The quantity dialogs report their errors by opening
 * showSingleNomalDialog on top of themselves.
 */
package com.gartarel.zhidingbao.mvp.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gartarel.zhidingbao.AppConfig;
import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.listener.IOnAddGoodNumDialogClickListener;
import com.gartarel.zhidingbao.listener.IOnAddOfflineGoodClickListener;
import com.gartarel.zhidingbao.listener.IOnBlueToothSetNumListener;
import com.gartarel.zhidingbao.listener.IOnDialogClickListener;
import com.gartarel.zhidingbao.listener.IOnEditNickNameListener;
import com.gartarel.zhidingbao.listener.IOnPreorderOfflinePayInfoListener;
import com.gartarel.zhidingbao.listener.IOnValidPasswordListener;
import com.gartarel.zhidingbao.listener.IOnWareHouseChangeListener;
import com.gartarel.zhidingbao.mvp.model.entity.GoodItemOffline;
import com.gartarel.zhidingbao.mvp.model.entity.OrderGoodOffline;
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem;
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcItemBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDDetailBean;
import com.gartarel.zhidingbao.mvp.ui.adapter.DGWareHouseListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.external.recycle.DividerItemLastNoneDecoration;
import com.norvezo.moduleresource.utils.CalculateUtils;
import com.norvezo.moduleresource.utils.DMG;
import com.norvezo.moduleresource.utils.GsonUtils;

import java.util.List;

public class DialogHelper {
	/**
	 * The only level constant in this class; dialogLevel starts at it.
	 */
	public static final int DL_DEFAULT = 0;
	// the shared dialog shown again after a message, when one is up
	public static DialogHelper instance;
	public Dialog materialDialog;
	/**
	 * Private, and in this class only setDialogLevel writes it, with DL_DEFAULT, so getDialogLevel
	 * always returns DL_DEFAULT.
	 */
	private int dialogLevel = DL_DEFAULT;

	public int getDialogLevel() {
		return dialogLevel;
	}

	/**
	 * Takes no argument, so it can only reset the level to DL_DEFAULT, never set another value.
	 */
	public void setDialogLevel() {
		dialogLevel = DL_DEFAULT;
	}


	/**
	 * 线下支付提示
	 *
	 * @param context
	 */
	public static void showPreorderOfflinePayInfoDialog(
			Context context, String order_offline_pay_hours,
			final IOnPreorderOfflinePayInfoListener iOnPreorderOfflinePayInfoListener) {
		// The builder makes it non-cancelable here, but the setCanceledOnTouchOutside(true) call
		// further down turns cancel back on.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_preorder_pay_info, null);
		dialog.setView(view);
		final EditText et_bank_name = view.findViewById(R.id.et_bank_name);
		final EditText et_bank_num = view.findViewById(R.id.et_bank_num);
		final EditText et_pay_trans_id = view.findViewById(R.id.et_pay_trans_id);
		TextView tv_order_offline_pay_hours = view.findViewById(R.id.tv_order_offline_pay_hours);
		// A null or empty hours value clears the expiry note instead of showing a sentence with a
		// blank number.
		if (!TextUtils.isEmpty(order_offline_pay_hours)) {
			tv_order_offline_pay_hours.setText("(线下支付的订单将于" + order_offline_pay_hours + "小时过期)");
		} else {
			tv_order_offline_pay_hours.setText("");
		}
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The three fields are read when confirm is tapped, not as the user types, so the
				// listener gets whatever text is there at that moment.
				String bankName = et_bank_name.getText().toString();
				String bankNum = et_bank_num.getText().toString();
				String patTransId = et_pay_trans_id.getText().toString();
				// Checks run bank name, then account number, then transaction id, and stop at the
				// first empty one with a prompt, leaving the dialog open. There is no trim, so a
				// field holding only spaces passes.
				if (TextUtils.isEmpty(bankName)) {
					DMG.show("请输入收款银行");
					return;
				}
				if (TextUtils.isEmpty(bankNum)) {
					DMG.show("请输入银行账号");
					return;
				}
				if (TextUtils.isEmpty(patTransId)) {
					DMG.show("请输入支付流水号");
					return;
				}
				if (null != iOnPreorderOfflinePayInfoListener) {
					// Arguments go out as account number, bank name, transaction id, which differs
					// from the order the fields are checked; implementations of
					// onOfflinePayInfoConfirm must read them in this order.
					iOnPreorderOfflinePayInfoListener.onOfflinePayInfoConfirm(bankNum, bankName, patTransId);
				}
				// On confirm the listener runs before the dismiss; the cancel button below does
				// the reverse, dismissing first and then calling onOfflinePayInfoCancel.
				if (dialog != null) {
					dialog.dismiss();
				}

			}
		});

		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (null != iOnPreorderOfflinePayInfoListener) {
					iOnPreorderOfflinePayInfoListener.onOfflinePayInfoCancel();
				}
			}
		});

		// On the platform Dialog, setCanceledOnTouchOutside(true) also makes a non-cancelable
		// dialog cancelable again. An outside tap or back press then closes it without calling
		// onOfflinePayInfoCancel.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}


	/**
	 * 选择仓库
	 */
	public static void showChooseWareHouseDialog(Activity activity, List<WarehouseEntry> mData, WarehouseEntry checkedEntry, final IOnWareHouseChangeListener iOnWareHouseChangeListener) {
		// A null activity means nothing is shown and the listener is never called.
		if (activity == null) {
			return;
		}
		// A plain Dialog is cancelable by default, so back or an outside tap closes the picker
		// without onHouseChanged.
		final Dialog dialog = new Dialog(activity);
		View view = View.inflate(activity, R.layout.dialog_choose_warehouse, null);

		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		final DGWareHouseListAdapter adapter = new DGWareHouseListAdapter();
		RecyclerView rl_recycler = view.findViewById(R.id.rl_recycler);
		rl_recycler.setLayoutManager(layoutManager);
		rl_recycler.addItemDecoration(new DividerItemLastNoneDecoration(activity, 1));
		rl_recycler.setAdapter(adapter);

		// The list goes in first and the checked entry second, so the adapter has rows before it
		// is told which one is current.
		adapter.setNewData(mData);
		adapter.setCheckedItem(checkedEntry);

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
				// Dismisses before the callback. The listener gets adapter.getItem(position), the
				// entry behind the tapped row.
				dialog.dismiss();

				if (iOnWareHouseChangeListener != null) {
					iOnWareHouseChangeListener.onHouseChanged(adapter.getItem(position));
				}
			}
		});
		// A color of 0 is fully transparent, so only the inflated layout's own background and
		// corners show around the content.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * 提货密码验证
	 */
	public static void showValidPasswordDialog(Activity activity, final IOnValidPasswordListener iOnValidPasswordListener) {
		// Same null guard as the warehouse picker: nothing is shown and nothing is reported.
		if (activity == null) {
			return;
		}
		final Dialog dialog = new Dialog(activity);
		View view = View.inflate(activity, R.layout.dialog_valid_password, null);
		final EditText et_password = view.findViewById(R.id.et_password);
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel only dismisses; the listener hears nothing, so callers can't tell a
				// cancel from the user never answering.
				dialog.dismiss();
			}
		});

		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String password = et_password.getText().toString();
				// Only emptiness is checked, with no trim, so "  " is sent on as a password.
				if (TextUtils.isEmpty(password)) {
					DMG.show("密码不能为空");
					return;
				}
				// The dialog closes before onConfirm runs, so any follow-up dialog the listener
				// opens is not stacked under this one.
				dialog.dismiss();
				if (iOnValidPasswordListener != null) {
					iOnValidPasswordListener.onConfirm(password);
				}
			}
		});
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * 展示注册协议弹窗
	 */
	public static void showAggrementDialog(Context context, final IOnDialogClickListener iOnDialogClickListener) {
		// Unlike the Activity-based methods there is no null check here; a null context fails at
		// construction.
		final Dialog dialog = new Dialog(context,R.style.public_DefaultDialog);
		View view = View.inflate(context, R.layout.dialog_user_aggrement, null);
		dialog.setContentView(view);
		TextView tv_cancel = view.findViewById(R.id.tv_cancel);
		TextView tv_confirm = view.findViewById(R.id.tv_confirm);
		// tv_confirm maps to onClickRightBtn and tv_cancel to onClickLeftBtn. Both dismiss before
		// calling the listener.
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (iOnDialogClickListener != null) {
					iOnDialogClickListener.onClickRightBtn();
				}
			}
		});
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (iOnDialogClickListener != null) {
					iOnDialogClickListener.onClickLeftBtn();
				}
			}
		});
		/**
		 * 设置字体处理
		 */
		TextView tv_text = view.findViewById(R.id.tv_text);
		// The span text and both index lookups below read the same string resource, so the
		// computed offsets line up with the text in msp.
		SpannableString msp = new SpannableString(context.getString(R.string.st_fn_aggrement_notice));
		ClickableSpan clickableSpanUserAggrement = new ClickableSpan() {
			@Override
			public void onClick(View textView) {
				// Opens the web-detail route with the service agreement's title and URL. The
				// notice dialog is not dismissed and stays underneath the page that opens.
				ARouter.getInstance()
						.build("/app/ACTIVITY_URL_WEBDETAIL_V1")
						.withString("title", "服务协议")
						.withString("url", AppConfig.APP_USER_PROTOCOL)
						.navigation(context);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				// super applies the default link styling; only the underline is then removed, and
				// the blue comes from the ForegroundColorSpan added over the same range.
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
			}
		};

		ClickableSpan clickableSpanUserPrivacy = new ClickableSpan() {
			@Override
			public void onClick(View textView) {
				// Same route as the agreement link, but with the privacy-policy title and URL.
				ARouter.getInstance()
						.build("/app/ACTIVITY_URL_WEBDETAIL_V1")
						.withString("title", "隐私政策")
						.withString("url", AppConfig.APP_USER_SECRET)
						.navigation(context);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
			}
		};
		// 书名号连同标题共 6 个字符
		int aggIndex = context.getString(R.string.st_fn_aggrement_notice).indexOf("《服务协议》");
		// Precondition: the resource must contain both bracketed titles. If one is missing,
		// indexOf returns -1 and setSpan below gets a negative start, which throws.
		int secIndex = context.getString(R.string.st_fn_aggrement_notice).indexOf("《隐私政策》");
		// The click span and the blue color span cover the same range, so exactly the tappable
		// text is colored.
		msp.setSpan(clickableSpanUserAggrement, aggIndex, aggIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.public_default_blue_color)), aggIndex, aggIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(clickableSpanUserPrivacy, secIndex, secIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.public_default_blue_color)), secIndex, secIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_text.setText(msp);
		// Without LinkMovementMethod, taps on the text never reach the ClickableSpan onClick
		// handlers.
		tv_text.setMovementMethod(LinkMovementMethod.getInstance());
		// Both flags are false, so back and outside taps do nothing; only the two buttons close
		// this notice.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}


	/**
	 * 蓝牙打印
	 */
	public static void showBlueToothPrintNumDialog(Activity activity, final IOnBlueToothSetNumListener iOnBlueToothSetNumListener, int pageSize) {
		if (activity == null) {
			return;
		}
		final Dialog dialog = new Dialog(activity);
		View view = View.inflate(activity, R.layout.dialog_set_print_num, null);
		final EditText et_num = view.findViewById(R.id.et_num);
		// The field starts at the caller's pageSize; the user edits from there.
		et_num.setText(String.valueOf(pageSize));
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String numText = et_num.getText().toString();
				// Empty text is refused with a prompt and the dialog stays open.
				if (TextUtils.isEmpty(numText)) {
					DMG.show("份数不能为空");
					return;
				}
				// Falls back to 1 copy when the text won't parse: "abc" gives 1, and so does
				// "99999999999", which overflows int. Values such as "0" or "-2" parse and are
				// passed on as they are.
				int copies = 1;
				try {
					copies = Integer.parseInt(numText);
				} catch (Exception ignored) {
				}
				// This dialog has no cancel button. Back or an outside tap closes it without
				// calling onConfirm.
				dialog.dismiss();
				if (iOnBlueToothSetNumListener != null) {
					iOnBlueToothSetNumListener.onConfirm(copies);
				}
			}
		});
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * 修改昵称
	 */
	public static void showEditNickNameDialog(Context context, final IOnEditNickNameListener iOnEditNickNameListener) {
		// Context overload; the Activity overload below behaves the same, and a caller passing an
		// Activity gets that one chosen at compile time.
		if (context == null) {
			return;
		}
		final Dialog dialog = new Dialog(context);
		View view = View.inflate(context, R.layout.dialog_user_edit_nickname, null);
		// Despite its name this field holds the new nickname, taken from the nickname layout.
		final EditText et_password = view.findViewById(R.id.et_password);
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String nickName = et_password.getText().toString();
				// Only emptiness is checked, so a nickname of spaces is accepted.
				if (TextUtils.isEmpty(nickName)) {
					DMG.show("昵称不能为空");
					return;
				}
				// Dismiss comes before onConfirm, as in the other input dialogs here.
				dialog.dismiss();
				if (iOnEditNickNameListener != null) {
					iOnEditNickNameListener.onConfirm(nickName);
				}
			}
		});
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * 修改昵称
	 */
	public static void showEditNickNameDialog(Activity activity, final IOnEditNickNameListener iOnEditNickNameListener) {
		// Same flow as the Context overload above: cancel closes silently, an empty name is
		// refused, and a non-empty name is dismissed and then reported.
		if (activity == null) {
			return;
		}
		final Dialog dialog = new Dialog(activity);
		View view = View.inflate(activity, R.layout.dialog_user_edit_nickname, null);
		final EditText et_password = view.findViewById(R.id.et_password);
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String nickName = et_password.getText().toString();
				if (TextUtils.isEmpty(nickName)) {
					DMG.show("昵称不能为空");
					return;
				}
				dialog.dismiss();
				if (iOnEditNickNameListener != null) {
					iOnEditNickNameListener.onConfirm(nickName);
				}
			}
		});
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * 任务商品数量
	 *
	 * @param context
	 * @param buyItem
	 * @param iOnAddGoodDialogClickListener
	 */
	public static void showAddTaskGoodDialog(final Context context, final SearchGoodResponse.SearchGoodItem buyItem, final IOnAddGoodNumDialogClickListener iOnAddGoodDialogClickListener) {
		// Shown with STYLE_DefaultDialog, and cancelable by back key; an outside tap is turned off
		// at the end.
		final Dialog dialog = new Dialog(context, R.style.STYLE_DefaultDialog);
		View view = View.inflate(context, R.layout.dialog_task_add_good, null);
		dialog.setContentView(view);
		TextView tv_sub = view.findViewById(R.id.tv_sub);
		final EditText et_num = view.findViewById(R.id.et_num);
		TextView tv_add = view.findViewById(R.id.tv_add);

		TextView tv_cancel = view.findViewById(R.id.tv_cancel);
		TextView tv_confirm = view.findViewById(R.id.tv_confirm);
		// Prefilled with the item's current quantity after CalculateUtils.filterZero.
		et_num.setText(CalculateUtils.filterZero(buyItem.quantity));
		// All three callbacks are empty, so typed text is only read when one of the buttons is
		// tapped.
		et_num.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		tv_sub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String quantity = et_num.getText().toString();
				String qr = "";
				double qrNum = 0;
				try {
					// Picks the step size. When conversion_rate equals piece_conversion_rate,
					// ignoring case, the step is min_order_quantity, or "1" when that is empty.
					// Otherwise it comes from CalculateUtils.div4 on that same minimum and
					// conversion_rate. The plus button and the confirm check use the same rule.
					if (buyItem.conversion_rate.equalsIgnoreCase(buyItem.piece_conversion_rate)) {
						qr = CalculateUtils.sub(quantity, TextUtils.isEmpty(buyItem.min_order_quantity) ? "1" : buyItem.min_order_quantity);
					} else {
						String scaleL = CalculateUtils.div4(TextUtils.isEmpty(buyItem.min_order_quantity) ? "1" : buyItem.min_order_quantity, buyItem.conversion_rate, 0);
						qr = CalculateUtils.sub(quantity, scaleL);
					}

					// If any step in the try throws, qrNum stays 0 and the next check leaves the
					// field as it was.
					qrNum = Double.parseDouble(qr);
				} catch (Exception ignored) {
				}
				// The lowered value is written only when it parses to more than 0, so the minus
				// button never takes the field to 0 or below; otherwise the old text is put back.
				if (qrNum <= 0) {
					et_num.setText(quantity);
				} else
					et_num.setText(qr);
			}
		});

		tv_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String quantity = et_num.getText().toString();
				// Same step rule as the minus button, passed to CalculateUtils.add with a third
				// argument of 2; there is no lower or upper bound on this side.
				if (buyItem.conversion_rate.equalsIgnoreCase(buyItem.piece_conversion_rate)) {
					quantity = CalculateUtils.add(quantity, TextUtils.isEmpty(buyItem.min_order_quantity) ? "1" : buyItem.min_order_quantity, 2);
				} else {
					String scaleL = CalculateUtils.div4(TextUtils.isEmpty(buyItem.min_order_quantity) ? "1" : buyItem.min_order_quantity, buyItem.conversion_rate, 0);
					quantity = CalculateUtils.add(quantity, scaleL, 2);
				}
				et_num.setText(quantity);
			}
		});

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (iOnAddGoodDialogClickListener != null) {
					iOnAddGoodDialogClickListener.onCancel();
				}
				dialog.dismiss();
			}
		});
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = et_num.getText().toString();
				// -1 marks text that won't parse, so empty or non-numeric input fails the
				// greater-than-0 check below. For example "" gives -1 and a prompt.
				double num = -1;
				try {
					num = Double.parseDouble(text);
				} catch (Exception ignored) {
				}
				if (num <= 0) {
					// The prompt opens on top while this dialog stays open, so the user can
					// correct the number.
					DialogHelper.showSingleNomalDialog(context, "", "亲，订购数量必须大于0哦！", null);
					return;
				}
				// Recomputes the step with the stepper's rule so that confirm checks against the
				// same size the buttons move by.
				String scaleL = "1";
				if (buyItem.conversion_rate.equalsIgnoreCase(buyItem.piece_conversion_rate)) {
					scaleL = TextUtils.isEmpty(buyItem.min_order_quantity) ? "1" : buyItem.min_order_quantity;
				} else {
					scaleL = CalculateUtils.div4(TextUtils.isEmpty(buyItem.min_order_quantity) ? "1" : buyItem.min_order_quantity, buyItem.conversion_rate, 0);
				}
				String orderDistance = CalculateUtils.div5(text, scaleL);
				// Passes only when filterZero of CalculateUtils.div5(text, scaleL) is exactly the
				// string "0". Any other result shows a prompt naming the step and keeps the dialog
				// open.
				if (!"0".equals(CalculateUtils.filterZero(orderDistance))) {
					DialogHelper.showSingleNomalDialog(context, "", "亲，商品数量应该是最小起订量" + CalculateUtils.filterZero(scaleL) + "的倍数哦！", null);
					return;
				}
				// The listener gets the item and the raw field text, not a normalized number;
				// "4.0" is sent as "4.0".
				dialog.dismiss();
				if (iOnAddGoodDialogClickListener != null) {
					iOnAddGoodDialogClickListener.onConfirm(buyItem, text);
				}
			}
		});
		// Outside taps are ignored, but the back key still closes the dialog without calling
		// onCancel.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 脱机货品列表
	 *
	 * @param context
	 * @param buyItem
	 * @param iOnAddGoodDialogClickListener
	 */
	public static void showAddOfflineGoodDialog(final Context context, final GoodItemOffline buyItem, final int position, final IOnAddOfflineGoodClickListener iOnAddGoodDialogClickListener) {
		// Same stepper as showAddTaskGoodDialog, but the step comes from the item's
		// getIsChooseCase flag, and the position argument is passed back on confirm unchanged.
		final Dialog dialog = new Dialog(context, R.style.STYLE_DefaultDialog);
		View view = View.inflate(context, R.layout.dialog_task_add_good, null);
		dialog.setContentView(view);
		TextView tv_sub = view.findViewById(R.id.tv_sub);
		final EditText et_num = view.findViewById(R.id.et_num);
		TextView tv_add = view.findViewById(R.id.tv_add);

		TextView tv_cancel = view.findViewById(R.id.tv_cancel);
		TextView tv_confirm = view.findViewById(R.id.tv_confirm);

		// Prefilled from getNum through filterZero.
		et_num.setText(CalculateUtils.filterZero(buyItem.getNum()));
		// Empty watcher; the field is read only in the button handlers.
		et_num.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		tv_sub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String quantity = et_num.getText().toString();
				String qr = "";
				double qrNum = 0;
				try {
					if (buyItem.getIsChooseCase()) {//大单位
						// The case branch derives the step with CalculateUtils.div4 from the
						// minimum order quantity, or "1", and getCase_conversion_rate; the other
						// branch below uses the minimum order quantity directly.
						String scaleL = CalculateUtils.div4(TextUtils.isEmpty(buyItem.getMin_order_quantity()) ? "1" : buyItem.getMin_order_quantity(), buyItem.getCase_conversion_rate(), 0);
						qr = CalculateUtils.sub(quantity, scaleL);
					} else {
						qr = CalculateUtils.sub(quantity, TextUtils.isEmpty(buyItem.getMin_order_quantity()) ? "1" : buyItem.getMin_order_quantity());
					}

					// A throw anywhere in the try leaves qrNum at 0, so the field is not changed.
					qrNum = Double.parseDouble(qr);
				} catch (Exception ignored) {
				}
				// As in the task dialog, a result of 0 or less is not written back.
				if (qrNum <= 0) {
					et_num.setText(quantity);
				} else
					et_num.setText(qr);
			}
		});

		tv_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String quantity = et_num.getText().toString();
				if (buyItem.getIsChooseCase()) {//大单位
					String scaleL = CalculateUtils.div4(TextUtils.isEmpty(buyItem.getMin_order_quantity()) ? "1" : buyItem.getMin_order_quantity(), buyItem.getCase_conversion_rate(), 0);
					// The plus button uses the same case or single-unit step with a third argument
					// of 2.
					quantity = CalculateUtils.add(quantity, scaleL, 2);
				} else {
					quantity = CalculateUtils.add(quantity, TextUtils.isEmpty(buyItem.getMin_order_quantity()) ? "1" : buyItem.getMin_order_quantity(), 2);
				}
				et_num.setText(quantity);
			}
		});

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (iOnAddGoodDialogClickListener != null) {
					iOnAddGoodDialogClickListener.onCancel();
				}
				dialog.dismiss();
			}
		});
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = et_num.getText().toString();
				// -1 makes unparsable text fail the next check.
				double num = -1;
				try {
					num = Double.parseDouble(text);
				} catch (Exception ignored) {
				}
				if (num <= 0) {
					DialogHelper.showSingleNomalDialog(context, "", "亲，订购数量必须大于0哦！", null);
					return;
				}
				String scaleL = "1";
				if (buyItem.getIsChooseCase()) {//大单位
					// Same step rule as the two stepper buttons, so a value reached by stepping
					// from a valid start passes.
					scaleL = CalculateUtils.div4(TextUtils.isEmpty(buyItem.getMin_order_quantity()) ? "1" : buyItem.getMin_order_quantity(), buyItem.getCase_conversion_rate(), 0);
				} else {
					scaleL = TextUtils.isEmpty(buyItem.getMin_order_quantity()) ? "1" : buyItem.getMin_order_quantity();
				}
				String orderDistance = CalculateUtils.div5(text, scaleL);
				// The confirm is accepted only when filterZero(div5(text, scaleL)) is "0".
				if (!"0".equals(CalculateUtils.filterZero(orderDistance))) {
					DialogHelper.showSingleNomalDialog(context, "", "亲，商品数量应该是最小起订量" + CalculateUtils.filterZero(scaleL) + "的倍数哦！", null);
					return;
				}
				dialog.dismiss();
				if (iOnAddGoodDialogClickListener != null) {
					// The position is the one given to this method, so the caller can match the
					// result to the row it opened the dialog for.
					iOnAddGoodDialogClickListener.onConfirm(buyItem, text, position);
				}
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 脱机订单列表
	 */
	public static void showAddOfflineOrderGoodDialog(final Context context, final OrderGoodOffline buyItem, final int position, final IOnAddOfflineGoodClickListener iOnAddGoodDialogClickListener) {
		// Same logic as showAddOfflineGoodDialog, applied to an OrderGoodOffline; the two differ
		// only in item type.
		final Dialog dialog = new Dialog(context, R.style.STYLE_DefaultDialog);
		View view = View.inflate(context, R.layout.dialog_task_add_good, null);
		dialog.setContentView(view);
		TextView tv_sub = view.findViewById(R.id.tv_sub);
		final EditText et_num = view.findViewById(R.id.et_num);
		TextView tv_add = view.findViewById(R.id.tv_add);

		TextView tv_cancel = view.findViewById(R.id.tv_cancel);
		TextView tv_confirm = view.findViewById(R.id.tv_confirm);

		// Prefilled from the order line's getNum.
		et_num.setText(CalculateUtils.filterZero(buyItem.getNum()));
		// Empty watcher; nothing reacts to typing.
		et_num.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		tv_sub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String quantity = et_num.getText().toString();
				String qr = "";
				double qrNum = 0;
				try {
					if (buyItem.getIsChooseCase()) {//大单位
						// Case unit: step from CalculateUtils.div4 of the minimum order quantity,
						// or "1", and the case conversion rate.
						String scaleL = CalculateUtils.div4(TextUtils.isEmpty(buyItem.getMin_order_quantity()) ? "1" : buyItem.getMin_order_quantity(), buyItem.getCase_conversion_rate(), 0);
						qr = CalculateUtils.sub(quantity, scaleL);
					} else {
						qr = CalculateUtils.sub(quantity, TextUtils.isEmpty(buyItem.getMin_order_quantity()) ? "1" : buyItem.getMin_order_quantity());
					}

					qrNum = Double.parseDouble(qr);
				} catch (Exception ignored) {
				}
				// Values of 0 or less are not written back, so the field keeps its previous text.
				if (qrNum <= 0) {
					et_num.setText(quantity);
				} else
					et_num.setText(qr);
			}
		});

		tv_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String quantity = et_num.getText().toString();
				if (buyItem.getIsChooseCase()) {//大单位
					// Plus uses the same step as minus.
					String scaleL = CalculateUtils.div4(TextUtils.isEmpty(buyItem.getMin_order_quantity()) ? "1" : buyItem.getMin_order_quantity(), buyItem.getCase_conversion_rate(), 0);
					quantity = CalculateUtils.add(quantity, scaleL, 2);
				} else {
					quantity = CalculateUtils.add(quantity, TextUtils.isEmpty(buyItem.getMin_order_quantity()) ? "1" : buyItem.getMin_order_quantity(), 2);
				}
				et_num.setText(quantity);
			}
		});

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (iOnAddGoodDialogClickListener != null) {
					iOnAddGoodDialogClickListener.onCancel();
				}
				dialog.dismiss();
			}
		});
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = et_num.getText().toString();
				// -1 sentinel for text that won't parse.
				double num = -1;
				try {
					num = Double.parseDouble(text);
				} catch (Exception ignored) {
				}
				if (num <= 0) {
					DialogHelper.showSingleNomalDialog(context, "", "亲，订购数量必须大于0哦！", null);
					return;
				}
				String scaleL = "1";
				if (buyItem.getIsChooseCase()) {//大单位
					scaleL = CalculateUtils.div4(TextUtils.isEmpty(buyItem.getMin_order_quantity()) ? "1" : buyItem.getMin_order_quantity(), buyItem.getCase_conversion_rate(), 0);
				} else {
					scaleL = TextUtils.isEmpty(buyItem.getMin_order_quantity()) ? "1" : buyItem.getMin_order_quantity();
				}
				// Accepted only when filterZero(div5(text, scaleL)) equals "0"; otherwise a prompt
				// names the step.
				String orderDistance = CalculateUtils.div5(text, scaleL);
				if (!"0".equals(CalculateUtils.filterZero(orderDistance))) {
					DialogHelper.showSingleNomalDialog(context, "", "亲，商品数量应该是最小起订量" + CalculateUtils.filterZero(scaleL) + "的倍数哦！", null);
					return;
				}
				dialog.dismiss();
				if (iOnAddGoodDialogClickListener != null) {
					// Returns the item, the raw text and the unchanged position.
					iOnAddGoodDialogClickListener.onConfirm(buyItem, text, position);
				}
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 套餐弹窗
	 *
	 * @param context
	 * @param buyItem
	 * @param iOnAddGoodDialogClickListener
	 */
	public static void showAddSetGoodDialog(final Context context, final PromSetItem buyItem, final IOnAddGoodNumDialogClickListener iOnAddGoodDialogClickListener) {
		// Bundle-quantity stepper: the step is fixed at 1 and the lower limit comes from the
		// item's getMinSetNum instead of a multiple rule.
		final Dialog dialog = new Dialog(context, R.style.STYLE_DefaultDialog);
		View view = View.inflate(context, R.layout.dialog_task_add_good, null);
		dialog.setContentView(view);
		TextView tv_sub = view.findViewById(R.id.tv_sub);
		final EditText et_num = view.findViewById(R.id.et_num);
		TextView tv_add = view.findViewById(R.id.tv_add);

		TextView tv_cancel = view.findViewById(R.id.tv_cancel);
		TextView tv_confirm = view.findViewById(R.id.tv_confirm);

		// Starts from set_quantity through filterZero.
		et_num.setText(CalculateUtils.filterZero(buyItem.set_quantity));
		et_num.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		tv_sub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String quantity = et_num.getText().toString();
				String qr = "";
				double qrNum = 0;
				try {
					// Always subtracts "1"; a failure inside the try leaves qrNum at 0 and the
					// field unchanged.
					qr = CalculateUtils.sub(quantity, "1");
					qrNum = Double.parseDouble(qr);
				} catch (Exception ignored) {
				}
				// A result of 0 or less is not written back, so this button stops at the lowest
				// positive value it can reach.
				if (qrNum <= 0) {
					et_num.setText(quantity);
				} else
					et_num.setText(qr);
			}
		});

		tv_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Adds "1" with a third argument of 2. No try here and no upper limit.
				String quantity = CalculateUtils.add(et_num.getText().toString(), "1", 2);
				et_num.setText(quantity);
			}
		});

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (iOnAddGoodDialogClickListener != null) {
					iOnAddGoodDialogClickListener.onCancel();
				}
				dialog.dismiss();
			}
		});
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = et_num.getText().toString();
				double num = -1;
				// The minimum is read once, when confirm is tapped.
				String minOrderNum = buyItem.getMinSetNum();
				double minOrderNumD = 1d;
				// Both parses share one try. If text fails, num stays -1 and the minimum parse is
				// skipped, so minOrderNumD stays 1. If only the minimum fails, for example when
				// getMinSetNum is null and parseDouble throws, the minimum falls back to 1.
				try {
					num = Double.parseDouble(text);
					minOrderNumD = Double.parseDouble(minOrderNum);
				} catch (Exception ignored) {
				}

				// The minimum check runs first. With a minimum of 2, "1" gets the minimum prompt;
				// with a minimum of 0, "0" passes here and is stopped by the greater-than-0 check
				// below.
				if (num < minOrderNumD) {
					DialogHelper.showSingleNomalDialog(context, "", "亲，订购数量必须大于最小起订量哦！", null);
					return;
				}

				if (num <= 0) {
					DialogHelper.showSingleNomalDialog(context, "", "亲，订购数量必须大于0哦！", null);
					return;
				}
				dialog.dismiss();
				if (iOnAddGoodDialogClickListener != null) {
					// Only the text goes back; the item argument is null, so implementations of
					// onConfirm must not rely on it for bundles.
					iOnAddGoodDialogClickListener.onConfirm(null, text);
				}
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 普通提示框,两个按钮
	 *
	 * @param context
	 * @param title
	 * @param message
	 */
	public static void showNomalDialog(Context context, String title, String message, final DialogInterface.OnClickListener confirmListener, final DialogInterface.OnClickListener cancelListener) {
		// Two-button prompt; an empty message leaves the layout's default text in place.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_custom_nomal_two_btn, null);
		dialog.setView(view);
		TextView tv_message = view.findViewById(R.id.tv_message);
		// Null or empty message keeps whatever tv_message already shows from the layout.
		if (!TextUtils.isEmpty(message)) {
			tv_message.setText(message);
		}
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses first, then calls the listener with the dialog and a which of 0.
				if (dialog != null) {
					dialog.dismiss();
				}
				if (confirmListener != null) {
					// Both buttons pass 0 as which, so a caller sharing one listener can't tell
					// them apart; separate confirm and cancel listeners are needed for that.
					confirmListener.onClick(dialog, 0);
				}
			}
		});

		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (cancelListener != null) {
					cancelListener.onClick(dialog, 0);
				}
			}
		});

		// Outside taps make the dialog cancelable again and close it with neither listener called.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * 普通提示框,两个按钮
	 *
	 * @param context
	 * @param title
	 * @param message
	 */
	public static void showNomalDialog(Context context, String title, String message, String confirmTxt, final DialogInterface.OnClickListener confirmListener, final DialogInterface.OnClickListener cancelListener) {
		// Same as the previous overload, plus an optional label for the confirm button.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_custom_nomal_two_btn, null);
		dialog.setView(view);
		TextView tv_message = view.findViewById(R.id.tv_message);
		if (!TextUtils.isEmpty(message)) {
			tv_message.setText(message);
		}
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		// The confirm label changes only when confirmTxt is non-empty; otherwise the layout's text
		// stays.
		if (!TextUtils.isEmpty(confirmTxt)) {
			bt_confirm.setText(confirmTxt);
		}
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (confirmListener != null) {
					confirmListener.onClick(dialog, 0);
				}
			}
		});

		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (cancelListener != null) {
					cancelListener.onClick(dialog, 0);
				}
			}
		});

		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * 普通提示框,两个按钮
	 *
	 * @param context
	 * @param title
	 * @param message
	 */
	public static void showNomalDialog(Context context, String title, String message, String confirmTxt, String cancelTxt, final DialogInterface.OnClickListener confirmListener, final DialogInterface.OnClickListener cancelListener) {
		// Same two-button prompt with optional labels for both buttons.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_custom_nomal_two_btn, null);
		dialog.setView(view);
		TextView tv_message = view.findViewById(R.id.tv_message);
		if (!TextUtils.isEmpty(message)) {
			tv_message.setText(message);
		}
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		if (!TextUtils.isEmpty(confirmTxt)) {
			bt_confirm.setText(confirmTxt);
		}
		// Each label changes only when its text is non-empty.
		if (!TextUtils.isEmpty(cancelTxt)) {
			bt_cancel.setText(cancelTxt);
		}
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (confirmListener != null) {
					confirmListener.onClick(dialog, 0);
				}
			}
		});

		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (cancelListener != null) {
					cancelListener.onClick(dialog, 0);
				}
			}
		});

		// Outside-tap closing also re-enables cancel, bypassing both listeners.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * 普通提示框,一个按钮
	 *
	 * @param context
	 * @param title
	 * @param message
	 */
	public static void showSingleNomalDialog(Context context, String title, String message, final DialogInterface.OnClickListener confirmListener) {
		// One-button notice. The quantity dialogs use this for their validation prompts, passing a
		// null listener.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_custom_nomal_one_btn, null);
		dialog.setView(view);
		TextView tv_message = view.findViewById(R.id.tv_message);
		if (!TextUtils.isEmpty(message)) {
			tv_message.setText(message);
		}
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		// bt_cancel is looked up but gets no handler here; its visibility is whatever the layout
		// sets.
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (confirmListener != null) {
					confirmListener.onClick(dialog, 0);
				}
			}
		});
		// An outside tap or back closes the notice without calling confirmListener.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * 普通提示框,无按钮
	 *
	 * @param context
	 * @param message
	 * @param confirmListener
	 * @return
	 */
	public static AlertDialog showEmptyBtnDialog(Context context, String message, final DialogInterface.OnClickListener confirmListener) {
		// Builds but never shows the dialog: the caller gets it back and must call show(), and can
		// dismiss it when its own work finishes.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_empty_btn, null);
		dialog.setView(view);
		TextView tv_message = view.findViewById(R.id.tv_message);
		if (!TextUtils.isEmpty(message)) {
			tv_message.setText(message);
		}
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		// With both buttons gone, the dialog closes through cancel (outside tap or back, enabled
		// below) or through the caller's dismiss; confirmListener runs only if bt_confirm is
		// clicked.
		bt_confirm.setVisibility(View.GONE);
		bt_cancel.setVisibility(View.GONE);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (confirmListener != null) {
					confirmListener.onClick(dialog, 0);
				}
			}
		});
		// Also re-enables cancel, overriding setCancelable(false) from the builder.
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	/**
	 * 普通提示框,两个按钮
	 *
	 * @param context
	 * @param title
	 * @param message
	 */
	public static void showSingleNomalDialog(Context context, String title, String message, String confirmText, String cancelText, final DialogInterface.OnClickListener confirmListener, final DialogInterface.OnClickListener cancelListener) {
		// One-button layout with an optional second button that shows only when cancelText is
		// given.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_custom_nomal_one_btn, null);
		dialog.setView(view);
		TextView tv_message = view.findViewById(R.id.tv_message);
		if (!TextUtils.isEmpty(message)) {
			tv_message.setText(message);
		}
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		// The confirm label changes only when confirmText is non-empty.
		if (!TextUtils.isEmpty(confirmText)) {
			bt_confirm.setText(confirmText);
		}
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		// A non-empty cancelText both labels and reveals bt_cancel; an empty one hides it, so
		// cancelListener can then run only through this button, which is gone.
		if (!TextUtils.isEmpty(cancelText)) {
			bt_cancel.setText(cancelText);
			bt_cancel.setVisibility(View.VISIBLE);
		} else {
			bt_cancel.setVisibility(View.GONE);
		}
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (confirmListener != null) {
					confirmListener.onClick(dialog, 0);
				}
			}
		});
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (cancelListener != null) {
					cancelListener.onClick(dialog, 0);
				}
			}
		});
		// Outside taps close the dialog with no listener call.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * 退货成功
	 *
	 * @param context
	 * @param title
	 * @param refund_num 可用退货数量
	 * @param ta_ti      应退金额
	 */
	public static void showReturnSuccessDialog(Context context, String title, String refund_num, String ta_ti, final DialogInterface.OnClickListener confirmListener) {
		// Notice with two optional rows; each is hidden when its value is empty.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_custom_return_success, null);
		dialog.setView(view);
		// An empty refund_num hides the whole first row, label included, instead of showing a
		// blank number.
		if (TextUtils.isEmpty(refund_num)) {
			LinearLayout layout01 = view.findViewById(R.id.layout_msg_01);
			layout01.setVisibility(View.GONE);
		} else {
			TextView tv_return_num = view.findViewById(R.id.tv_return_num);
			tv_return_num.setText(refund_num + "");
		}

		// Same rule for ta_ti and the second row.
		if (TextUtils.isEmpty(ta_ti)) {
			LinearLayout layout02 = view.findViewById(R.id.layout_msg_02);
			layout02.setVisibility(View.GONE);
		} else {
			TextView tv_return_ta_ti = view.findViewById(R.id.tv_return_ta_ti);
			tv_return_ta_ti.setText(ta_ti + "");
		}


		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (confirmListener != null) {
					confirmListener.onClick(dialog, 0);
				}
			}
		});
		// Outside tap is off and the builder's setCancelable(false) stands, so back does nothing;
		// only the button closes the dialog.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 配送待配货价格信息
	 *
	 * @param context
	 * @param bean
	 */
	public static void showPriceInfoDialog(Context context, DeliveryPcItemBean bean) {
		// Read-only price breakdown with no buttons. Because of the outside-tap call below,
		// outside tap or back is how it closes.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_order_price_info, null);
		dialog.setView(view);

		TextView tv_amount = view.findViewById(R.id.tv_amount);
		TextView tv_cashback_amount = view.findViewById(R.id.tv_cashback_amount);
		TextView tv_coupon_amount = view.findViewById(R.id.tv_coupon_amount);
		TextView tv_amount_ar = view.findViewById(R.id.tv_amount_ar);

		// A null bean leaves all four amounts as the layout's default text.
		if (bean != null) {
			// Each amount is run through CalculateUtils.div2 with "1" and 2 and prefixed with the
			// yuan sign.
			tv_amount.setText("¥" + CalculateUtils.div2(bean.amount, "1", 2));
			tv_cashback_amount.setText("¥" + CalculateUtils.div2(bean.cashback_amount, "1", 2));
			tv_coupon_amount.setText("¥" + CalculateUtils.div2(bean.coupon_amount, "1", 2));
			tv_amount_ar.setText("¥" + CalculateUtils.div2(bean.amount_ar, "1", 2));
		}
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * 配送配送中价格信息
	 *
	 * @param context
	 * @param bean
	 */
	public static void showPriceInfoDialog(Context context, XDDetailBean bean) {
		// Same layout as the other price dialogs, but this bean's fields map differently.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_order_price_info, null);
		dialog.setView(view);

		TextView tv_amount = view.findViewById(R.id.tv_amount);
		TextView tv_cashback_amount = view.findViewById(R.id.tv_cashback_amount);
		TextView tv_coupon_amount = view.findViewById(R.id.tv_coupon_amount);
		TextView tv_amount_ar = view.findViewById(R.id.tv_amount_ar);

		if (bean != null) {
			// tv_amount shows amount_ar and tv_amount_ar shows ta_ti here, unlike the
			// DeliveryPcItemBean and SalesOrderBean versions.
			tv_amount.setText("¥" + CalculateUtils.div2(bean.amount_ar, "1", 2));
			// Empty cashback and coupon amounts are replaced with "0" before div2; the two other
			// fields get no such default.
			tv_cashback_amount.setText("¥" + CalculateUtils.div2(TextUtils.isEmpty(bean.cashback_amount) ? "0" : bean.cashback_amount, "1", 2));
			tv_coupon_amount.setText("¥" + CalculateUtils.div2(TextUtils.isEmpty(bean.coupon_amount) ? "0" : bean.coupon_amount, "1", 2));
			tv_amount_ar.setText("¥" + CalculateUtils.div2(bean.ta_ti, "1", 2));
		}
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * 配送-配送完成价格信息
	 *
	 * @param context
	 * @param bean
	 */
	public static void showPriceInfoDialog(Context context, SalesOrderBean bean) {
		// Maps amount, cashback_amount, coupon_amount and amount_ar to the four labels in the same
		// order as the DeliveryPcItemBean version.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_order_price_info, null);
		dialog.setView(view);

		TextView tv_amount = view.findViewById(R.id.tv_amount);
		TextView tv_cashback_amount = view.findViewById(R.id.tv_cashback_amount);
		TextView tv_coupon_amount = view.findViewById(R.id.tv_coupon_amount);
		TextView tv_amount_ar = view.findViewById(R.id.tv_amount_ar);

		if (bean != null) {
			tv_amount.setText("¥" + CalculateUtils.div2(bean.amount, "1", 2));
			tv_cashback_amount.setText("¥" + CalculateUtils.div2(bean.cashback_amount, "1", 2));
			tv_coupon_amount.setText("¥" + CalculateUtils.div2(bean.coupon_amount, "1", 2));
			tv_amount_ar.setText("¥" + CalculateUtils.div2(bean.amount_ar, "1", 2));
		}
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}


	/**
	 * 配送-配送完成价格信息
	 *
	 * @param context
	 * @param bean
	 */
	public static void showPriceInfoDialog(Context context, SalesOrderBean.BuyItemBean bean) {
		// Per-line version: the line's ta_ti fills tv_amount and its shared cashback and coupon
		// amounts fill the middle rows.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_order_price_info, null);
		dialog.setView(view);

		TextView tv_amount = view.findViewById(R.id.tv_amount);
		TextView tv_cashback_amount = view.findViewById(R.id.tv_cashback_amount);
		TextView tv_coupon_amount = view.findViewById(R.id.tv_coupon_amount);
		TextView tv_amount_ar = view.findViewById(R.id.tv_amount_ar);

		if (bean != null) {
			// Unlike the order-level SalesOrderBean version, the shared (share_amount) fields are
			// used here.
			tv_amount.setText("¥" + CalculateUtils.div2(bean.ta_ti, "1", 2));
			tv_cashback_amount.setText("¥" + CalculateUtils.div2(bean.cashback_share_amount, "1", 2));
			tv_coupon_amount.setText("¥" + CalculateUtils.div2(bean.coupon_share_amount, "1", 2));
			tv_amount_ar.setText("¥" + CalculateUtils.div2(bean.amount_ar, "1", 2));
		}
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}


	/**
	 * 错误提示框,一个按钮
	 *
	 * @param context
	 * @param title
	 * @param message
	 */
	public static void showErrorDialog(Context context, String title, String message, final DialogInterface.OnClickListener confirmListener) {
		// Error notice with one button that can also be closed freely.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_custom_nomal_one_btn_error, null);
		dialog.setView(view);
		dialog.setCanceledOnTouchOutside(true);
		// Explicitly cancelable, so back and outside taps close it without confirmListener.
		dialog.setCancelable(true);
		TextView tv_message = view.findViewById(R.id.tv_message);
		if (!TextUtils.isEmpty(message)) {
			tv_message.setText(message);
		}
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		// Found but never given a handler in this overload.
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (confirmListener != null) {
					confirmListener.onClick(dialog, 0);
				}
			}
		});

		dialog.show();
	}

	/**
	 * 错误提示框,两个按钮
	 *
	 * @param context
	 * @param title
	 * @param message
	 */
	public static void showErrorDialog(Context context, String title, String message, final DialogInterface.OnClickListener confirmListener, final DialogInterface.OnClickListener cancelListener) {
		// Two-listener error dialog. Nothing after the builder re-enables cancel, so only the two
		// buttons close it.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_custom_nomal_one_btn_error, null);
		dialog.setView(view);
		TextView tv_message = view.findViewById(R.id.tv_message);
		if (!TextUtils.isEmpty(message)) {
			tv_message.setText(message);
		}
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		// Confirm dismisses, then reports the dialog with which 0.
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (confirmListener != null) {
					confirmListener.onClick(dialog, 0);
				}
			}
		});

		// The cancel button in the error layout is wired here, unlike the one-listener overload.
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (cancelListener != null) {
					cancelListener.onClick(dialog, 0);
				}
			}
		});
		dialog.show();
	}


	/**
	 * 错误提示框,两个按钮
	 *
	 * @param context
	 * @param title
	 * @param message
	 */
	public static void showErrorDialogWithText(Context context, String title, String message, String leftBtnText, String rightBtnText, final DialogInterface.OnClickListener confirmListener, final DialogInterface.OnClickListener cancelListener) {
		// Uses the two-button layout; only the buttons close it.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_custom_nomal_two_btn, null);
		dialog.setView(view);
		TextView tv_message = view.findViewById(R.id.tv_message);
		if (!TextUtils.isEmpty(message)) {
			tv_message.setText(message);
		}
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		// Forced visible so the right button is always offered.
		bt_cancel.setVisibility(View.VISIBLE);
		// leftBtnText labels bt_confirm, which calls confirmListener; rightBtnText labels
		// bt_cancel, which calls cancelListener.
		if (!TextUtils.isEmpty(leftBtnText)) {
			bt_confirm.setText(leftBtnText);
		}
		if (!TextUtils.isEmpty(rightBtnText)) {
			bt_cancel.setText(rightBtnText);
		}
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (confirmListener != null) {
					confirmListener.onClick(dialog, 0);
				}
			}
		});

		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (cancelListener != null) {
					cancelListener.onClick(dialog, 0);
				}
			}
		});
		dialog.show();
	}

	/**
	 * One-button notice with a custom label; nothing re-enables cancel, so only the button closes
	 * it.
	 */
	public static void showSingleNomalDialogWithText(Context context, String title, String message, final DialogInterface.OnClickListener confirmListener, String btnText) {
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_custom_nomal_one_btn, null);
		dialog.setView(view);
		TextView tv_message = view.findViewById(R.id.tv_message);
		if (!TextUtils.isEmpty(message)) {
			tv_message.setText(message);
		}
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		// An empty btnText keeps the layout's label.
		if (!TextUtils.isEmpty(btnText)) {
			bt_confirm.setText(btnText);
		}
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (confirmListener != null) {
					confirmListener.onClick(dialog, 0);
				}
			}
		});

		dialog.show();
	}

	/**
	 * 支付成功弹窗
	 *
	 * @param context
	 * @param confirmListener
	 * @param cancelListener
	 */
	public static void showOrderPaySuccessDialog(Context context, final DialogInterface.OnClickListener confirmListener, final DialogInterface.OnClickListener cancelListener) {
		// Fixed-text success notice with two buttons; tv_message is looked up but not changed.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_custom_order_pay_success, null);
		dialog.setView(view);
		TextView tv_message = view.findViewById(R.id.tv_message);
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (confirmListener != null) {
					// Passes null instead of the dialog, so listeners must not use the
					// DialogInterface argument.
					confirmListener.onClick(null, 0);
				}
			}
		});

		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (cancelListener != null) {
					// The cancel listener also receives a null dialog and 0.
					cancelListener.onClick(null, 0);
				}
			}
		});
		// Both flags off: back and outside taps are ignored, so one of the two buttons must be
		// tapped.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * 购物车有变化，弹窗告知
	 *
	 * @param context
	 * @param confirmListener
	 * @param cancelListener
	 */
	public static void showUpdateCartDialog(Context context, final DialogInterface.OnClickListener confirmListener, final DialogInterface.OnClickListener cancelListener) {
		// Fixed-text cart-change notice; same closing rules and null-dialog callbacks as the
		// pay-success dialog.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_custom_cart_update, null);
		dialog.setView(view);
		TextView tv_message = view.findViewById(R.id.tv_message);
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		Button bt_cancel = view.findViewById(R.id.bt_cancel);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (confirmListener != null) {
					// Listener receives null and 0.
					confirmListener.onClick(null, 0);
				}
			}
		});

		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (cancelListener != null) {
					cancelListener.onClick(null, 0);
				}
			}
		});
		// No way out but the buttons.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * 去支付-ar金额不为零
	 *
	 * @param context
	 * @param confirmListener
	 */
	public static void showPayMsgInfoDialog(Context context, List<OrderItem> orderItems, String amount, final DialogInterface.OnClickListener confirmListener) {
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog).setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_no_pay_msg, null);
		dialog.setView(view);
		Log.e("orderItems", GsonUtils.toJson(confirmListener));
		TextView textView = view.findViewById(R.id.ar_amount);
		// The amount string is shown exactly as passed, with no formatting.
		textView.setText(amount);
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (confirmListener != null) {
					// The only button reports a null dialog and 0.
					confirmListener.onClick(null, 0);
				}
			}
		});
		// Not cancelable by back or outside tap; only the button closes it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * 输入分组名称
	 */
	public static void customGroupDialog(Context context, final EditStringListener listener) {
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog)
				.setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_custom_group, null);
		dialog.setView(view);
		EditText edit_name = view.findViewById(R.id.edit_name);
		TextView bt_confirm = view.findViewById(R.id.bt_confirm);
		TextView bt_cancel = view.findViewById(R.id.bt_cancel);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The name is trimmed, so input made only of spaces counts as empty.
				String groupName = edit_name.getText().toString().trim();
				if (TextUtils.isEmpty(groupName)) {
					// Empty input keeps the dialog open after the prompt.
					DMG.show("请输入分组名称");
				} else {
					// The trimmed name is stored as the tag of the tapped button view before
					// closing.
					v.setTag(groupName);
					dialog.dismiss();
					if (listener != null) {
						// The listener gets the trimmed, non-empty name.
						listener.getEditString(groupName);
					}
				}
			}
		});
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel closes without any callback.
				dialog.dismiss();
			}
		});
		// Back and outside taps are ignored; only the two buttons close it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * 编辑分组名称，预填已有内容
	 */
	public static void customGroupDialog(Context context, String content, final EditStringListener listener) {
		// Same as the previous overload but prefilled for editing an existing name.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog)
				.setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_custom_group, null);
		dialog.setView(view);
		EditText edit_name = view.findViewById(R.id.edit_name);
		// Prefill; the same trim and empty check apply when confirm is tapped.
		edit_name.setText(content);
		TextView bt_confirm = view.findViewById(R.id.bt_confirm);
		TextView bt_cancel = view.findViewById(R.id.bt_cancel);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String groupName = edit_name.getText().toString().trim();
				if (TextUtils.isEmpty(groupName)) {
					DMG.show("请输入分组名称");
				} else {
					v.setTag(groupName);
					dialog.dismiss();
					if (listener != null) {
						listener.getEditString(groupName);
					}
				}
			}
		});
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel reports nothing to the listener.
				dialog.dismiss();

			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}


	/**
	 * 选择退货范围
	 *
	 * @param context
	 * @param title
	 * @param confirmListener
	 * @param cancelListener
	 */
	public static void selectReturnRangeDialog(Context context, String title, final DialogInterface.OnClickListener confirmListener, final DialogInterface.OnClickListener cancelListener) {
		// Return-range choice. The layout supplies the two options, and each button dismisses and
		// then calls its own listener with the dialog and 0.
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.STYLE_DefaultDialog)
				.setCancelable(false).create();
		View view = View.inflate(context, R.layout.dialog_select_return_range, null);
		dialog.setView(view);
		Button bt_confirm = view.findViewById(R.id.bt_confirm);
		Button bt_cancel = view.findViewById(R.id.bt_cancel);

		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (confirmListener != null) {
					confirmListener.onClick(dialog, 0);
				}
			}
		});

		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (cancelListener != null) {
					cancelListener.onClick(dialog, 0);
				}
			}
		});

		// An outside tap also re-enables cancel and closes with neither listener called.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Callback for the group-name dialogs; it only ever receives a trimmed, non-empty string.
	 */
	public interface EditStringListener {
		void getEditString(String s);
	}

	/**
	 * "去开启" of the scan permission dialog: asks for the permissions the scanner needs.
	 */
	public static class ClickViewsListener implements DialogInterface.OnClickListener {
		/**
		 * The fragment that asks for permissions; its permission-result callback receives the
		 * outcome.
		 */
		private final android.support.v4.app.Fragment fragment;

		public ClickViewsListener(android.support.v4.app.Fragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Ignores the dialog and which arguments and asks for all four permissions at once
			// with request code 0, the code the fragment's result handler will see.
			fragment.requestPermissions(new String[]{android.Manifest.permission.VIBRATE, android.Manifest.permission.CAMERA,
					android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
		}
	}
}
