/*
 * Builds a form screen at run time from Intent extras: an OK and a Cancel button along the top
 * right, then one row per field described by the Bundle keys "counts", "view"+i and "text"+i. Each
 * row is a label, a free text box or a digits-only box, stacked under the row before it through
 * view IDs. OK hands the activity to the form window held by GameMainLogic, whose formCallback can
 * read the fields back through get and returns error text or null. Null closes the screen. Cancel
 * clears that form window and closes.
 */
package cn.tellevex.game.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tortanix.game.main.R;
import cn.touchmagic.window.IWindow;

public class FormActivity extends Activity{
	
	private Intent intent;
	private Bundle bundle;
	/**
	 * Layout size constants are copied here in onCreate so the field loop can reuse them.
	 */
	private int wrapContent;
	private int fillParent;
	private RelativeLayout formLayout;

	/**
	 * This is the OK button's view ID. Fields start at ID 2, so none shares it and the first field
	 * can anchor below it.
	 */
	private static final int  OK_ID = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wrapContent = RelativeLayout.LayoutParams.WRAP_CONTENT;
		fillParent  = RelativeLayout.LayoutParams.FILL_PARENT;
		
		DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        // Buttons take a quarter of this width and input boxes take two thirds.
        int screenWidth = dm.widthPixels;
        
        formLayout = new RelativeLayout(this);
        setContentView(formLayout);
        
        	Button ok = new Button(this);
        	ok.setText(GameMainLogic.getString(2));
        	RelativeLayout.LayoutParams okLayout = new RelativeLayout.LayoutParams(wrapContent,wrapContent);
        	okLayout.width  = screenWidth/4;
        	okLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        	ok.setLayoutParams(okLayout);
        	formLayout.addView(ok);
        	ok.setId(OK_ID);
        	ok.setOnClickListener(new View.OnClickListener(){

				public void onClick(View v) {
					try{
						IWindow win = GameMainLogic.getInstance().getFormWindow();
						String ret = win.formCallback(FormActivity.this);
						// A non-null return is the error text shown in the dialog. The form stays
						// open so the user can correct it.
						if(ret != null){//提示错误
							AlertDialog dialog = new AlertDialog.Builder(FormActivity.this).create();
							MyClick mc = new MyClick();
							dialog.setIcon(R.drawable.alert);
							dialog.setTitle(GameMainLogic.getString(5));
							dialog.setButton(GameMainLogic.getString(2), mc);
							dialog.setMessage(ret);
							dialog.show();
						}else{
							finish();
						}
					}catch(Exception e){
						
					}
					
				}
        		
        	});
        	
        	Button cancel = new Button(this);
        	cancel.setText(GameMainLogic.getString(4));
        	cancel.setId(0);
        	RelativeLayout.LayoutParams cancelLayout = new RelativeLayout.LayoutParams(wrapContent,wrapContent);
        	cancelLayout.addRule(RelativeLayout.LEFT_OF,OK_ID);
        	cancelLayout.width  = screenWidth/4;
        	cancel.setLayoutParams(cancelLayout);
        	formLayout.addView(cancel);
        	
        	cancel.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					try{
						// The form window is cleared before finish, so GameMainLogic no longer
						// points at this form after a cancel.
						GameMainLogic.getInstance().setFormWindow(null);
						finish();
					}catch(Exception e){
						
					}
				}
        	});
        
        intent = this.getIntent();
        bundle = intent.getExtras();
        
        // A missing "counts" key reads as 0, which leaves only the two buttons on screen.
        int counts = bundle.getInt("counts");
        
        // Field i gets view ID i+2 and sits below ID i+1, the field before it. For example, field
        // 0 (ID 2) goes below OK (ID 1), and field 1 (ID 3) goes below field 0. A view type other
        // than 0, 1 or 2 adds no view, so the next field's anchor ID matches no view.
        for( int i=0;i<counts;i++ ){
        	int viewType = bundle.getInt("view"+i);
        	switch(viewType){
        	case 0:{
        		TextView textView = new TextView(this);
        		RelativeLayout.LayoutParams fieldLayout = new RelativeLayout.LayoutParams(fillParent,wrapContent);
        		fieldLayout.addRule(RelativeLayout.BELOW,i+1);//底对齐
        		textView.setLayoutParams(fieldLayout);
        		textView.setText(bundle.getString("text"+i));
        		textView.setTextColor(Color.WHITE);
        		textView.setId(i+2);  //ID不能是1
        		formLayout.addView(textView); 
        		break;
        	}
        	case 1:{
        		EditText editText = new EditText(this);
        		RelativeLayout.LayoutParams fieldLayout = new RelativeLayout.LayoutParams(fillParent,wrapContent);
        		fieldLayout.addRule(RelativeLayout.BELOW,i+1);//底对齐
        		fieldLayout.width  = screenWidth*2/3;
        		editText.setLayoutParams(fieldLayout);
        		editText.setId(i+2);//ID不能是1         
        		editText.setText(bundle.getString("text"+i));
        		formLayout.addView(editText);  
             	
        		break;
        		}
        	case 2:{
        		EditText editText = new EditText(this);
        		RelativeLayout.LayoutParams fieldLayout = new RelativeLayout.LayoutParams(fillParent,wrapContent);
        		fieldLayout.addRule(RelativeLayout.BELOW,i+1);//底对齐
        		fieldLayout.width  = screenWidth*2/3;
        		editText.setLayoutParams(fieldLayout);
        		// DigitsKeyListener(false,false) accepts only unsigned whole numbers, with no sign
        		// and no decimal point.
        		editText.setKeyListener(new DigitsKeyListener(false,false));
        		editText.setText(bundle.getString("text"+i));
        		formLayout.addView(editText);
        		editText.setId(i+2); //ID不能是1     
        		break;
        		}
        	}
        		
        }
        
	}
	
	/**
	 * Maps a field index back to its view by the same i+2 rule. For example, index 0 returns the
	 * view with ID 2. An index with no such view gives null.
	 */
	public View get(int index){
		return this.findViewById(index+2);
	}
	
	private class MyClick implements DialogInterface.OnClickListener{
		public void onClick(DialogInterface dialog, int which) {
			switch(which){
				
			}
		}
	}
	

}
