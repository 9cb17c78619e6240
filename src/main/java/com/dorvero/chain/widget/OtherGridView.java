/*
 * GridView whose height grows to fit all of its rows, so it can sit inside a ScrollView without
 * needing its own scroll area.
 */
package com.dorvero.chain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 
 * Function: 解决使用ScrollView出现的问题. <br/> 
 *
 */
public class OtherGridView extends GridView 
{
	
	public OtherGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
		// AT_MOST with a very large size lets the grid measure every row; the shift by 2 keeps the
		// size within the bits that MeasureSpec leaves for sizes, since its top two bits hold the
		// mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
	}
}
