/*
 * Shows discount policies as an expandable list: each group is one policy header, and its children
 * are that policy's lines turned into display text. setListData converts the value objects into
 * maps. Groups hold "title" and "list", and children hold "type", "content" and, for PAY lines,
 * "id". The text for each line depends on the policy type. Only PAY children act as radio choices.
 * The chosen child's group and child indexes are kept in two fields, which formatNormal can preset
 * from a given line id, a click in getChildView can change, and getPolicyLineId reads back.
 */
package com.pelretia.cbmall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.bean.EcpPolicyGroupLineTempVO;
import com.pelretia.cbmall.bean.EcpPolicyLineTempVO;
import com.pelretia.cbmall.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductPoicyAdapter extends BaseExpandableListAdapter{

	private Context context;
	/**
	 * Group index of the selected PAY child, or -1 when nothing is selected; it is paired with
	 * curChildPos below.
	 */
	private int curGroupPos;
	private int curChildPos;
	public ProductPoicyAdapter(Context context) {
		this.context = context;
		this.groupList = new ArrayList<Map<String,Object>>();
		curGroupPos = -1;
		curChildPos = -1;
	}
	
	/**
	 * Each entry is a map with "title", the policy header name, and "list", the child maps built
	 * by formatNormal.
	 */
	private List<Map<String,Object>> groupList;

	public void setListData(List<EcpPolicyGroupLineTempVO> lists,String policyLineId) {
		// A null list leaves the current groups in place, but the view is still refreshed.
		if(lists != null){
			groupList.clear();
			for (int i = 0; i < lists.size(); i++) {
				Map<String,Object> map = new HashMap<String,Object>();
				EcpPolicyGroupLineTempVO vo = lists.get(i);
				// Policies with no lines are dropped, so group indexes only count the groups that
				// are kept.
				if(vo.getEcpPolicyLineTempVO() == null){
					continue;
				}
				map.put("title", vo.getPolicyHeaderName());
				// groupList.size() is the index this group will receive once added, which keeps a
				// preset selection aligned with the displayed group even after skipped entries.
				map.put("list", formatNormal(groupList.size(),vo.getPolicyType(),vo.getEcpPolicyLineTempVO(),policyLineId));
				groupList.add(map);
			}
		}
		notifyDataSetChanged();
	}
	
	public String getPolicyLineId(){
		String result = null;
		// Returns null until both indexes have been set, either by a preset match or by a click.
		if(curGroupPos >= 0 && curChildPos >= 0){
			Map<String,Object> map = (Map<String, Object>) getChild(curGroupPos, curChildPos);
			result = String.valueOf(map.get("id"));
		}
		
		return result;
	}
	
	/**
	 * Builds one child map per policy line, and its wording depends on type. The shared type
	 * string is the same for every line, so an unmatched type leaves content as "" for all
	 * children. Null numbers become empty strings before formatting.
	 */
	private List<Map<String,Object>> formatNormal(int groupPosition,String type,List<EcpPolicyLineTempVO> childLists,String policyLineId){
		String content = "";
		List<Map<String,Object>> childConLists = new ArrayList<Map<String,Object>>();
		for (int i = 0; i < childLists.size(); i++) {
			EcpPolicyLineTempVO childvo = childLists.get(i);
			Map<String, Object> map = new HashMap<String, Object>();
			if(type.equals("NORMAL")){
				String discount = childvo.getProductDiscount() == null?"":String.valueOf(childvo.getProductDiscount());
				content = "优惠 ￥ " + StringUtils.floatFormat(discount) + " / 吨";
			}else if(type.equals("SINGLE")){
				String from = childvo.getTotalProductFrom() == null?"":String.valueOf(childvo.getTotalProductFrom());
				String to = childvo.getTotalProductTo() == null?"":String.valueOf(childvo.getTotalProductTo());
				String discount = childvo.getProductDiscount() == null?"":String.valueOf(childvo.getProductDiscount());
				// A missing upper bound gives an open range; for example, from 10 with no upper
				// bound gives "单次订单量10~吨: 优惠 ￥ … / 吨".
				if(to.equals("")){
					content = "单次订单量" + from + "~吨: 优惠 ￥ " + StringUtils.floatFormat(discount) + " / 吨";
				}else{
					content = "单次订单量" + from + "~" + to + "吨: 优惠 ￥ " + StringUtils.floatFormat(discount) + " / 吨";
				}
			}else if(type.equals("PAY")){
				String from= childvo.getPayAmountFrom() == null?"":String.valueOf(childvo.getPayAmountFrom());
				String to = childvo.getPayAmountTo() == null?"":String.valueOf(childvo.getPayAmountTo());
				String discount = childvo.getProductDiscount() == null?"":String.valueOf(childvo.getProductDiscount());
				content = "预付款" +  StringUtils.floatFormat(from) + "~" + StringUtils.floatFormat(to) + ": 优惠 ￥ " + StringUtils.floatFormat(discount) + " / 吨";
				// When a line id is given, the PAY line whose id matches becomes the selection. If
				// several match, the last one scanned wins.
				if(policyLineId != null){ //默认选中状态
					if(childvo.getPolicyLineId().equals(policyLineId)){
						curGroupPos = groupPosition;
						curChildPos = i;
					}	
				}
				// Only PAY children carry an id, which matches the fact that only they can be
				// selected.
				map.put("id", childvo.getPolicyLineId());
			}else if(type.equals("FREQUENCY")){
				String from = childvo.getDailyDeliveryFrom() == null?"":childvo.getDailyDeliveryFrom();
				String to = childvo.getDailyDeliveryTo() == null?"":childvo.getDailyDeliveryTo();
				String discount = childvo.getProductDiscount() == null?"":childvo.getProductDiscount();
				String frequence = childvo.getMonthsDelidayFrom() == null?"":childvo.getMonthsDelidayFrom();
				frequence += "~" + (childvo.getMonthsDelidayTo() == null?"":childvo.getMonthsDelidayTo());
				content = "上月日提货量" + from + "~" + to + "，提货天数" + frequence + "，本次优惠 ￥ "+StringUtils.floatFormat(discount) + " 元 / 吨";
			}else if(type.equals("REBATE")){
				String to = childvo.getEpiIntervalDateTo();
				String from = childvo.getEpiIntervalDateFrom();
				// With no end date the rebate is described per month; otherwise the date interval
				// is printed before the quantity range.
				if(to == null || to.equals("")){
					String deliveryTo = childvo.getEpiDeliveryQuantityTo() == null?"":childvo.getEpiDeliveryQuantityTo();
					String discount = childvo.getProductDiscount() == null?"":childvo.getProductDiscount();
					content = "本月提货量"+childvo.getEpiDeliveryQuantityFrom() + "~" + deliveryTo + " 吨：次月累计油滴￥"+StringUtils.floatFormat(discount)+" 元 / 吨";
				}else{
					String deliveryTo = childvo.getEpiDeliveryQuantityTo() == null?"":childvo.getEpiDeliveryQuantityTo();
					String discount = childvo.getProductDiscount() == null?"":childvo.getProductDiscount();
					content = from+"~"+to+" 提货量"+childvo.getEpiDeliveryQuantityFrom() + "~" + deliveryTo + " 吨：区间结束后累计油滴￥"+StringUtils.floatFormat(discount)+" 元 / 吨";
				}
			}else if(type.equals("INTERVAL")){
				String to = childvo.getEpiIntervalDateTo() == null?"":childvo.getEpiIntervalDateTo();
				String from = childvo.getEpiIntervalDateFrom() == null?"":childvo.getEpiIntervalDateFrom();
				String discount = childvo.getProductDiscount() == null?"":String.valueOf(childvo.getProductDiscount());
				content = from+"~"+to+" 提货量"+childvo.getEpiDeliveryQuantityFrom() + "~" + (childvo.getEpiDeliveryQuantityTo() == null?"":childvo.getEpiDeliveryQuantityTo()) + " 吨: 优惠 ￥ " + StringUtils.floatFormat(discount) + " / 吨";
			}
			map.put("type", type);
			map.put("content", content);
			childConLists.add(map);
		}
		return childConLists;
	}
	
	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// An out-of-range group or a missing child list counts as zero children instead of
		// throwing.
		if(groupPosition < groupList.size()){
			List<Map<String,Object>> child = (List<Map<String, Object>>) groupList.get(groupPosition).get("list");
			return child != null ? child.size() : 0;
		}else{
			return 0;
		}
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Each step returns null instead of throwing when the group, its list or the child index
		// is missing.
		if(groupPosition < groupList.size()){
			List<Map<String,Object>> list = (List<Map<String, Object>>) groupList.get(groupPosition).get("list");
			if(list != null){
				if(childPosition < list.size()){
					return list.get(childPosition);
				}else{
					return null;
				}
			}else{
				return null;
			}
		}else{
			return null;
		}
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups, which matches hasStableIds returning false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// The header is numbered from one; for example, group 0 titled "A" shows "1: A". A new
		// view is inflated on every call.
		Map<String,Object> map = groupList.get(groupPosition);
		String msg = String.valueOf(groupPosition + 1) + ": " + (String)map.get("title");
		View view =  LayoutInflater.from(context).inflate(R.layout.item_group_product_poicy, null);
		TextView txt = (TextView) view.findViewById(R.id.txt);
		txt.setText(msg);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		Map<String,Object> map = groupList.get(groupPosition);
		List<Map<String,Object>> childLists = (List<Map<String, Object>>) map.get("list");
		Map<String,Object> childmap = childLists.get(childPosition);
		final String type = (String) childmap.get("type");
		String content = (String) childmap.get("content");
		
		View view =  LayoutInflater.from(context).inflate(R.layout.item_child_product_poicy, null);
		final ImageView radio = (ImageView) view.findViewById(R.id.radioBtn);
		TextView txt = (TextView) view.findViewById(R.id.content);
		final int groupPos = groupPosition;
		final int chidPos = childPosition;
		
		// The text from the first "优惠" to the end is drawn red and anything before it black; text
		// without that word, such as rebate lines, is set unstyled.
		int idx = content.indexOf("优惠");
		if(idx >= 0){
			SpannableStringBuilder msteBuilder = new SpannableStringBuilder(content);
			ForegroundColorSpan wFCSpan = new ForegroundColorSpan(Color.RED);
			ForegroundColorSpan wbFCSpan = new ForegroundColorSpan(Color.BLACK);
			// SPAN_EXCLUSIVE_EXCLUSIVE spans cannot have a zero length
			msteBuilder.setSpan(wFCSpan, idx, content.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if(idx > 0){
				msteBuilder.setSpan(wbFCSpan, 0, idx,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			txt.setText(msteBuilder);
		}else{
			txt.setText(content);
		}
		
		// Only PAY lines show the radio icon, and the selected icon appears where both stored
		// indexes match this child.
		if(type.equals("PAY")){
			radio.setVisibility(View.VISIBLE);
			if(curGroupPos == groupPosition && curChildPos == childPosition){
				radio.setImageResource(R.drawable.sign_coding_icon_b);
			}else{
				radio.setImageResource(R.drawable.sign_coding_icon_a);
			}
			view.setOnClickListener(new View.OnClickListener() {  
	            public void onClick(View v) {  
	            	// Storing the clicked indexes and then refreshing redraws every child, so the
	            	// previously selected row switches back to the unselected icon.
	            	curGroupPos = groupPos;
	    			curChildPos = chidPos;
	    			
	    			notifyDataSetChanged();
	            }  
	        });  
		}else{
			radio.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
