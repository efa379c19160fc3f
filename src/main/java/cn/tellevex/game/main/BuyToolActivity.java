/*
 * Shows one item's purchase screen, filled from the launching Intent's extras, and sends the
 * confirm button down one of two paths. onCreate binds the views, then initData copies the extras
 * into the labels and calls initRMBGoodView, which switches the screen to a fixed item with a yuan
 * price and billing code when the name is in the paid list. On confirm, ordinary items pass the
 * typed quantity to GameSystem.gameSys.formCallback and toast its answer. Paid items put their
 * code and name on MMBilling's static fields, call buyGood and close the screen.
 */
package cn.tellevex.game.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.tortanix.game.main.R;
import cn.tellevex.game.window.GameSystem;

import com.pay.mm.mmbilling.MMBilling;
import com.pay.mm.mmbilling.PayConstants;

/**
 * 购买工具的activity
 */
public class BuyToolActivity extends Activity {

	/**
	 * Hidden in initView together with bt_charge; it still gets an adapter in initData, and a
	 * selection only relabels bt_charge.
	 */
	Spinner spin = null;
	EditText edit_buyNum = null;
	Button bt_charge;
	Button bt_sure;
	Button bt_cancel;
	/*解析传过来的数据*/
	TextView text_toolName;
	TextView text_toolPrice;
	TextView text_userMoney;
	TextView text_packNum;

	private int num = -1; //购买的数量
	public static int goodNum = 0;
	/**
	 * Becomes true only when initRMBGoodView matches a paid item, which also fills price and id
	 * for that item.
	 */
	private boolean isRMB = false;
	private String toolName = null;
	/**人民币的价格*/
	private String price;
	private String id = null;
	TextView text_buyNum;
	
	ArrayAdapter <String> adapter;
	String[] selectInfo = {"10金","50金","100金"};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_tool_activity_layout);
		
		initView();
		initData();
	}
	
	protected void onStart() {
		super.onStart();
	}
	
	protected void onDestroy() {
		super.onDestroy();
	}
	
	protected void onResume() {
		super.onResume();
	}
	
	public void initView(){
		bt_charge = (Button)findViewById(R.id.bt_charge);
		bt_sure = (Button)findViewById(R.id.btn_sure);
		bt_cancel = (Button)findViewById(R.id.btn_cancel);

		text_toolName = (TextView)findViewById(R.id.text_tool_name);
		text_toolPrice = (TextView)findViewById(R.id.text_tool_price);
		text_userMoney = (TextView)findViewById(R.id.text_usermoney);
		text_packNum = (TextView)findViewById(R.id.text_backnum);
		
		edit_buyNum = (EditText)findViewById(R.id.edit_toolnum);
		text_buyNum = (TextView)findViewById(R.id.text_buyNum);
		
		spin = (Spinner)findViewById(R.id.spin);
		spin.setVisibility(View.GONE);
		bt_charge.setVisibility(View.GONE);
	}
	
	public void initData(){
		//接收数据
		Intent in = getIntent();
		// Extras arrive as a count under "number" plus strings "str0" up to "str{count-1}"; a
		// missing count gives -1 and the loop runs zero times.
		int count = in.getIntExtra("number", -1);
		for(int i=0;i<count;i++){
			String s = in.getStringExtra("str"+i);
			System.out.println("str"+i+"="+s);
			Log.d("mydebug", "str"+i+"="+s);
			// Only indexes 2 to 5 reach the screen: 2 is the item name, 3 the price, 4 the user's
			// money and 5 the pack count. Other strings are only logged, and with a count of 4 the
			// last two labels keep their layout text.
			if(i==2){
				text_toolName.setText(s);
				toolName = s;
			}else if(i==3){
				text_toolPrice.setText(s);
			}else if(i==4){
				text_userMoney.setText(s);
			}else if(i==5){
				text_packNum.setText(s);
			}
		}
		// Runs after the loop so that, for a paid item, its name and price labels overwrite the
		// ones just set from the extras.
		initRMBGoodView(toolName);
		//事件监听
		bt_sure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// isRMB is set only by initRMBGoodView, so the choice between the in-game purchase
				// and the paid path is fixed when the screen opens.
				if (!isRMB) {
					String number = edit_buyNum.getText().toString().trim();
					// An empty field still makes the call, with a quantity of 0.
					if (number == null || number.equals("")) {
						num = 0;
					} else {
						num = Integer.parseInt(number);
					}
					if (GameSystem.gameSys != null) {
						// A non-null result is shown as the message, and null counts as success;
						// when gameSys is null nothing is shown and the screen stays open.
						String result = GameSystem.gameSys.formCallback(BuyToolActivity.this, num);
						if (result != null)
							Toast.makeText(BuyToolActivity.this, result, Toast.LENGTH_LONG).show();
						else
							Toast.makeText(BuyToolActivity.this, "购买成功", Toast.LENGTH_LONG).show();
					}
				} else {
					// The code and name go onto MMBilling's statics before buyGood runs, and the
					// activity closes right after the request without waiting for a result.
					Log.v("holeID:", id);
					MMBilling.currentBuyID = id;
					MMBilling.toolName = toolName;
					MMBilling.mmbilling.buyGood(id);
					finish();
				}
			}
		});
		
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		//下拉列表
		adapter = new  ArrayAdapter<String>(BuyToolActivity.this, android.R.layout.simple_spinner_item,selectInfo);
		//绑定 Adapter到控件 
    	spin.setAdapter(adapter);
    	spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long rowId) {
				bt_charge.setText("充值：" + selectInfo[position]);
			}
			public void onNothingSelected(AdapterView<?> parent) { }
    	});
	}
	/**
	 * 判断是否是数字?
	 */
	public static boolean isNum(String str){
		// Accepts an optional sign and digits with an optional fraction, or a fraction alone:
		// "-12.5" and ".5" match, while "1." and "1e3" do not.
		return str.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$");
	}

	/**判断道具是否需要调用短信支付,返回道具名称*/
	public String checkIsNeedSMSBuy(String str){
		if (str != null) {
			// Keeps the text after the last full-width colon, so "道具名称：火龙筋" becomes "火龙筋"; with no
			// colon, lastIndexOf gives -1 and substring(0) keeps the whole string.
			int i = str.lastIndexOf("：");
			str = str.substring(i+1).trim();
		}
		String goods = "千年银杏茶 万年人参果  1级打孔器  火龙筋 凤凰肉 极品红阳石 极品碧月石 5级打孔器 装备强化卷轴 装备升级卷轴 溶宝卷轴 技能密典";
		// This is a substring test on one space-separated list, so a fragment of a name also
		// passes. It then matches no branch in initRMBGoodView, and isRMB stays false.
		if(goods.contains(str)){
			return str;
		}else{
			return null;
		}
	}
	
	public void initRMBGoodView(String str){
		// str becomes the bare name, or null when the item is not in the paid list, which leaves
		// the screen as initData set it.
		str = checkIsNeedSMSBuy(str);
		if(str==null){
			return;
		}
		// Each branch sets the plain name, isRMB, and a price and pay code from PayConstants. It
		// then hides the quantity field, its label and the user's money, since buyGood takes only
		// the code.
		if(str.equals("千年银杏茶")){
			text_toolName.setText("道具名称：千年银杏茶");
			toolName = "千年银杏茶";
			isRMB = true;
			price = PayConstants.QNYXC_PRICE;
			id = PayConstants.QNYXC_CODE;
			edit_buyNum.setVisibility(View.GONE);
			text_userMoney.setVisibility(View.GONE);
			text_buyNum.setVisibility(View.GONE);
		}else if(str.equals("万年人参果")){
			toolName = "万年人参果";
			text_toolName.setText("道具名称：万年人参果");
			isRMB = true;
			price = PayConstants.WNRSG_PRICE;
			id = PayConstants.WNRSG_CODE;
			edit_buyNum.setVisibility(View.GONE);
			text_userMoney.setVisibility(View.GONE);
			text_buyNum.setVisibility(View.GONE);
		}else if(str.equals("1级打孔器")){
			toolName = "1级打孔器";
			text_toolName.setText("道具名称：1级打孔器");
			isRMB = true;
			price = PayConstants.DKQ1_PRICE;
			id = PayConstants.DKQ_CODE1;
			edit_buyNum.setVisibility(View.GONE);
			text_userMoney.setVisibility(View.GONE);
			text_buyNum.setVisibility(View.GONE);
		}else if(str.equals("火龙筋")){
			toolName = "火龙筋";
			text_toolName.setText("道具名称：火龙筋");
			isRMB = true;
			price = PayConstants.HLJ_PRICE;
			id = PayConstants.HLJ_CODE;
			edit_buyNum.setVisibility(View.GONE);
			text_userMoney.setVisibility(View.GONE);
			text_buyNum.setVisibility(View.GONE);
		}else if(str.equals("凤凰肉")){
			toolName = "凤凰肉";
			text_toolName.setText("道具名称：凤凰肉");
			isRMB = true;
			price = PayConstants.FHR_PRICE;
			id = PayConstants.FHR_CODE;
			edit_buyNum.setVisibility(View.GONE);
			text_userMoney.setVisibility(View.GONE);
			text_buyNum.setVisibility(View.GONE);
		}else if(str.equals("极品红阳石")){
			toolName = "极品红阳石";
			text_toolName.setText("道具名称：极品红阳石");
			isRMB = true;
			price = PayConstants.JPHYS_PRICE;
			id = PayConstants.JPHYS_CODE;
			edit_buyNum.setVisibility(View.GONE);
			text_userMoney.setVisibility(View.GONE);
			text_buyNum.setVisibility(View.GONE);
		}else if(str.equals("极品碧月石")){
			toolName = "极品碧月石";
			text_toolName.setText("道具名称：极品碧月石");
			isRMB = true;
			price = PayConstants.JPBYS_PRICE;
			id = PayConstants.JPBYS_CODE;
			edit_buyNum.setVisibility(View.GONE);
			text_userMoney.setVisibility(View.GONE);
			text_buyNum.setVisibility(View.GONE);
		}else if(str.equals("溶宝卷轴")){
			toolName = "溶宝卷轴";
			text_toolName.setText("道具名称：溶宝卷轴");
			isRMB = true;
			price = PayConstants.RBJZ_PRICE;
			id = PayConstants.RBJZ_CODE;
			edit_buyNum.setVisibility(View.GONE);
			text_userMoney.setVisibility(View.GONE);
			text_buyNum.setVisibility(View.GONE);
		}else if(str.equals("装备强化卷轴")){
			toolName = "装备强化卷轴";
			text_toolName.setText("道具名称：装备强化卷轴");
			isRMB = true;
			price = PayConstants.QHJZ_PRICE;
			id = PayConstants.QHJZ_CODE;
			edit_buyNum.setVisibility(View.GONE);
			text_userMoney.setVisibility(View.GONE);
			text_buyNum.setVisibility(View.GONE);
		}else if(str.equals("装备升级卷轴")){
			toolName = "装备升级卷轴";
			text_toolName.setText("道具名称：装备升级卷轴");
			isRMB = true;
			price = PayConstants.SJJZ_PRICE;
			id = PayConstants.SJJZ_CODE;
			edit_buyNum.setVisibility(View.GONE);
			text_userMoney.setVisibility(View.GONE);
			text_buyNum.setVisibility(View.GONE);
		}else if(str.equals("技能密典")){
			toolName = "技能密典";
			text_toolName.setText("道具名称：技能密典");
			isRMB = true;
			price = PayConstants.JNMD_PRICE;
			id = PayConstants.JNMD_CODE;
			edit_buyNum.setVisibility(View.GONE);
			text_userMoney.setVisibility(View.GONE);
			text_buyNum.setVisibility(View.GONE);
		}else if(str.equals("5级打孔器")){
			toolName = "5级打孔器";
			text_toolName.setText("道具名称：5级打孔器");
			isRMB = true;
			price = PayConstants.DKQ5_PRICE;
			id = PayConstants.DKQ_CODE5;
			edit_buyNum.setVisibility(View.GONE);
			text_userMoney.setVisibility(View.GONE);
			text_buyNum.setVisibility(View.GONE);
		}
		// Replaces the price label from the extras with the yuan price, so a price of "5" shows as
		// 价格（人民币）：5元.
		text_toolPrice.setText("价格（人民币）："+price+"元");
	}
}
