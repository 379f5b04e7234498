/*
 * Builds the LWUIT List components for the midlet's screens from arrays held in static fields of
 * HomeMidlet. Ringtone and music lists go through crateList, which attaches a cell renderer and
 * shared styling, while the search list is built straight from name arrays. Music lists come in a
 * full form with every entry and a compact form with only the leading entries of the same array.
 */
package com.music.form.control;

import com.music.HomeMidlet;
import com.music.list.content.ActivitySubjectContent;
import com.music.list.content.BasicMusicContent;
import com.music.list.content.RankContent;
import com.music.list.renderer.ActivityRenderer;
import com.music.list.renderer.RankRenderer;
import com.music.list.renderer.RecommendRenderer;
import com.music.list.renderer.RingtonRenderer;
import com.sun.lwuit.List;
import com.sun.lwuit.list.ListCellRenderer;
import com.sun.lwuit.plaf.Border;

import javax.microedition.rms.RecordStoreException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 创建各类显示列表
 */
public class OrderList {
	// 铃声列表
	public List setRingtonList(String flag,String key){
		// 返回类型
		List list = null;
		// 判断是基础铃声
		if(flag.equals("basic")){
			// Each ringtone category has its own array, and each list gets a RingtonRenderer built
			// with the same key; an unmatched flag returns null.
			list = crateList(HomeMidlet.bArray, new RingtonRenderer(key));
		}else if(flag.equals("daylight")){// 判断是白天铃声
			list = crateList(HomeMidlet.lArray, new RingtonRenderer(key));
		}else if(flag.equals("night")){// 判断是夜晚铃声
			list = crateList(HomeMidlet.nArray, new RingtonRenderer(key));
		}else if(flag.equals("weekend")){// 判断是周末铃声
			list = crateList(HomeMidlet.wArray, new RingtonRenderer(key));
		}
		
		return list;
	}
	
	// 搜索选项的显示列表
	public List setSearchSubjectList(String key){
		// 搜索的导航条
		List list = null;
		// 判断是类别
		if(key.equals("kind")){
			// These lists keep the default renderer and use fixed-selection mode 0, while
			// crateList uses mode 1.
			list = new List(HomeMidlet.cSearchName);
		}else if(key.equals("hot")){// 判断是热门搜索
			list = new List(HomeMidlet.hotSearchName);
		}else if(key.equals("key")){// 判断是关键词搜索
			list = new List(HomeMidlet.keySearchName);
		}

		// 设置方向
		list.setOrientation(List.VERTICAL);
		// 设置选中项的固定方式
		list.setFixedSelection(0);
		list.setIsScrollVisible(true);
		
		return list;
	}
	
    // 返回一个列表
	public synchronized List setMusicList(String flag,boolean fullScreen) throws RecordStoreException, XmlPullParserException {
        // 返回类型
        List list = null;

        // 判断是活动
        if(flag.equals("activity")){
            // 如果是全屏
            if(fullScreen){
                list = crateList(HomeMidlet.activityArray, new ActivityRenderer());
            }else{
            	// num is the smaller of SIMPLELIST_NUMBERS and the array length, so a list shorter
            	// than the limit is copied whole; the copy holds references to the same entry
            	// objects, in the same order.
            	int num = 0;
    			// 根据实际长度决定
    			if(HomeMidlet.activityArray.length > HomeMidlet.SIMPLELIST_NUMBERS){
    				num = HomeMidlet.SIMPLELIST_NUMBERS;
    			}else{
    				num = HomeMidlet.activityArray.length;
    			}
    			
    			ActivitySubjectContent[] actvityArray = new ActivitySubjectContent[num];
    			for(int i = 0 ; i < actvityArray.length;i++){
    				actvityArray[i] = HomeMidlet.activityArray[i];
    			}
            	
                list = crateList(actvityArray, new ActivityRenderer());
            }        
        }else if(flag.equals("rank")){// 判断是排行榜
            // 如果是全屏
            if(fullScreen){
                list = crateList(HomeMidlet.rankArray, new RankRenderer());
            }else{
            	// The compact rank view copies the first 5 entries, or all of a shorter chart.
            	RankContent[] r = new RankContent[Math.min(HomeMidlet.SIMPLELIST_NUMBERS, HomeMidlet.rankArray.length)];
            	for(int i = 0 ; i < r.length;i++){
        			r[i] = HomeMidlet.rankArray[i];
        		}
                list = crateList(r, new RankRenderer());
            }          
        }else if(flag.equals("recommend")){// 判断是推荐
            // Any exception while building the recommend list is printed, and list stays null.
            try{
                if(fullScreen){
                    list = crateList(HomeMidlet.reArray, new RecommendRenderer());
                }else{
                	// As with ranks, the first 5 entries, or all of a shorter list.
                	BasicMusicContent[] basicContent = new BasicMusicContent[Math.min(HomeMidlet.SIMPLELIST_NUMBERS, HomeMidlet.reArray.length)];
                	for(int i = 0 ; i < basicContent.length;i++){
                		basicContent[i] = HomeMidlet.reArray[i];
                	}
                 	list = crateList(basicContent, new RecommendRenderer());
                }
            }catch(Exception e){e.printStackTrace();}
        }
        // An unmatched flag also gives null.
        return  list;
    }
    
    // 创建一个列表
    public List crateList(Object[] objects,ListCellRenderer renderer){
    	// Every list built here is vertical, with a visible scrollbar, smooth scrolling and an
    	// empty border.
    	List list = new List(objects);
    	// 给列表添加渲染器
        list.setListCellRenderer(renderer);
        // 设置方向
        list.setOrientation(List.VERTICAL);
        // 设置选中项的固定方式
        list.setFixedSelection(1);
        list.setIsScrollVisible(true);
        list.setSmoothScrolling(true);
    	list.getStyle().setBorder(Border.createEmpty());
    	
    	return list;
    }
}
