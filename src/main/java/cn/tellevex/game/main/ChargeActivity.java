/*
 * Lets the player pick one of three gold-coin top-up tiers and starts a paid request for it. The
 * image buttons record the tier in num and describe it on screen. The charge button maps num to a
 * tier name, price and pay code from PayConstants, puts the name on MMBilling.toolName, calls
 * buyGood and closes the screen.
 */
package cn.tellevex.game.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.tortanix.game.main.R;

import com.pay.mm.mmbilling.MMBilling;
import com.pay.mm.mmbilling.PayConstants;

public class ChargeActivity extends Activity {
	Button bt_charge = null;
	Button bt_cancel = null;
	
	TextView text_charge_select;
	TextView text_charge_num = null;
	ImageButton img_10;
	ImageButton img_50;
	ImageButton img_100;
	
	ArrayAdapter<String> adapter;
	String[] selectInfo = {"10金币","50金币","100金币"};
	/**
	 * These defaults match the 10-coin tier, so pressing charge before any image button buys that
	 * tier; price is overwritten on every charge click.
	 */
	String toolName = selectInfo[0];
	String price = "5";
	int num = 10;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charge_activity_layout);
		
		initView();
		initData();
	}
	
	//初始化 控件
	public void initView(){
		text_charge_select = (TextView)findViewById(R.id.charge_text_select);
		bt_charge = (Button)findViewById(R.id.charge_bt_charge);
		text_charge_num = (TextView)findViewById(R.id.charge_text_num);
		bt_cancel = (Button)findViewById(R.id.charge_cancel);
		
		img_10 = (ImageButton)findViewById(R.id.imgbt_10);
		img_50 = (ImageButton)findViewById(R.id.imgbt_50);
		img_100 = (ImageButton)findViewById(R.id.imgbt_100);
	}
	// 初始化数据
	public void initData(){
		//处理事件
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ChargeActivity.this.finish();
			}
		});
		//充值按钮事件
		bt_charge.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String payCode = null;
				// num can only be 10, 50 or 100, because the image buttons are its only setters.
				// The prices here must match the text shown in ImageButtonOnclick: 3, 10 and 15.
				switch(num){
				case 10:
					toolName = selectInfo[0];
					price = PayConstants.SJB_PRICE;
					payCode = PayConstants.SJB_CODE;
					break;
				case 50:
					toolName = selectInfo[1];
					price = PayConstants.WSJB_PRICE;
					payCode = PayConstants.WSJB_CODE;
					break;
				case 100:
					toolName = selectInfo[2];
					price = PayConstants.YBJB_PRICE;
					payCode = PayConstants.YBJB_CODE;
					break;
				}
				// The name is set on MMBilling's static field before buyGood is called with the
				// tier's pay code, and the activity finishes without waiting for the result.
				MMBilling.toolName = toolName;
				MMBilling.mmbilling.buyGood(payCode);
				ChargeActivity.this.finish();
			}
		});
		
		img_10.setOnClickListener(new ImageButtonOnclick());
		img_50.setOnClickListener(new ImageButtonOnclick());
		img_100.setOnClickListener(new ImageButtonOnclick());
	}
	
	/**
	 * One listener class serves all three image buttons and tells them apart by view id; an
	 * unknown id changes nothing.
	 */
	class ImageButtonOnclick implements View.OnClickListener{
		public void onClick(View v) {
			switch(v.getId()){
				case R.id.imgbt_10:
					num = 10;
					text_charge_select.setText("您选的金币是：10金币(人民币3元)");
					break;
				case R.id.imgbt_50:
					num = 50;
					text_charge_select.setText("您选的金币是：50金币(人民币10元)");
					break;
				case R.id.imgbt_100:
					num = 100;
					text_charge_select.setText("您选的金币是：100金币(人民币15元)");
					break;
				default:
					break;
			}
		}
	}
}
