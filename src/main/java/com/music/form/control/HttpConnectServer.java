/*
 * Runs a background worker thread that drains the shared request queue, fetches XML or images over
 * HTTP and passes the results to the midlet for display. Each queued command is a string holding a
 * URL, a lookup name and a type tag. sendCommand splits the string and routes it to getXml,
 * getKeyWordXml, getPic or getAlbumPic. Song lists parsed from XML are stored in picArrayhash
 * under generated keys, and a cover request and an album request are pushed back onto the queue
 * for each entry, so the list is shown before its images arrive. The thread waits on its own
 * monitor when the queue is empty and is woken by the queue's push, which reads runStatus to
 * decide whether a wake-up is needed.
 */
package com.music.form.control;

import com.music.HomeMidlet;
import com.music.list.content.BasicMusicContent;
import com.music.list.content.RankContent;
import com.music.parser.musicXmlParser;
import com.sun.lwuit.Image;
import com.sun.lwuit.util.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

// 服务类
public class HttpConnectServer extends Thread {
    /**
     * Static, so every instance shares it; run() checks it only between sendCommand calls, so
     * clearing it does not end a wait already in progress.
     */
    public static boolean run; // 是否运行

    /**
     * Set false just before the worker waits; RequestQueue.push reads it to decide whether to
     * notify, then sets it true.
     */
    public boolean runStatus = false; // 是否在运行还是在队列等待

    /**
     * Maps generated keys such as "songs.bmc0" to list entries whose images are still pending;
     * songpic and songalbum commands find their target here by the name carried in the command.
     */
    public Hashtable picArrayhash = new Hashtable();

    private HomeMidlet home;

    private InputStreamReader reader = null; // 读入流

    /**
     * Shared by getXml and getKeyWordXml, reassigned on each request and closed in their finally
     * blocks.
     */
    private HttpConnection connection = null; // 连接

    /**
     * Shared by getPic and getAlbumPic; each call opens a new connection into it and closes it in
     * finally.
     */
    private HttpConnection picConnection = null;
    
    private musicXmlParser parser; 

    /**
     * Each sendCommand call drains the queue, then either returns at once or waits until push
     * notifies.
     */
    public void run() {
        while (run) {
            sendCommand();
        }
    }
   
    /**
     * Sets the static run flag so the loop can start once the thread is started; one parser
     * instance serves every response.
     */
    public HttpConnectServer(HomeMidlet midlet) {
        home = midlet;
        run = true;
        parser = new musicXmlParser(); // 解析XML
    }

    // 命令处理
    public synchronized void sendCommand() {
        try{
            String str = null; // 队列里出来的字符串
            String url = null; // 命令字符串
            String name = null; // 请求索引
            String kind = null; // 需要的是什么类型 

            while (!HomeMidlet.requestQueue.empty()) { // 判断队列是否为空
                // pop serves plain commands first, then covers, then albums, so a key's songpic
                // request is handled before its songalbum request.
                str = (String) HomeMidlet.requestQueue.pop(); // 取出命令
                // 解析出命令
                url = str.substring(str.indexOf("<cmd>") + 5, str
                        .indexOf("</cmd>"));
                kind = str.substring(str.indexOf("<type>") + 6, str
                        .indexOf("</type>"));
                // 取得标识
                name = str.substring(str.indexOf("<name>") + 6, str
                        .indexOf("</name>"));
                // 按类型处理命令
                if (kind.equals("XML")) {
                    // For XML commands the name field carries the kind that getXml dispatches on,
                    // such as "menu" or "songs".
                    getXml(url, name);
                } else if (kind.equals("KeyXML")) {
                    // For KeyXML the name field is the search keyword itself.
                    getKeyWordXml(url, name);
                } else if (kind.equals("songpic")) { // 请求下载图片
                    // An IOException thrown while closing the image stream leaves getPic and ends
                    // this call through the outer catch; run() then calls again.
                    getPic(url, (BasicMusicContent) picArrayhash.get(name));
                        // 从连接请求池取出相应图片下载对象下载图片
                } else if(kind.equals("songalbum")){ // 请求下载专辑图片
                    getAlbumPic(url, (BasicMusicContent) picArrayhash.get(name));
                    picArrayhash.remove(name);// 专辑图片是最后一个请求，下载后移除对象
                } 
            }

            // If commands arrived while draining, returning lets run() loop again without waiting.
            if (!HomeMidlet.requestQueue.empty()){ // 队列中又有命令时不等待，直接返回
            }else{
                // 队列为空则等待唤醒
                synchronized (this) {
                    // Cleared first so the next push sees an idle worker and notifies; wait
                    // releases this monitor, which the synchronized method also holds, letting
                    // push enter synchronized(server).
                    runStatus = false;
                    this.wait();
                }
            }
        }catch (Exception e) {
		}
    }

	/**
	 * Fetches keyword search results: the response is parsed as songs and shown, then each entry
	 * gets a cover and an album request queued under "Keyword.bmc" plus its index.
	 */
	public void getKeyWordXml(String url, String keyword) {
		try{
            connection = (HttpConnection) Connector.open(url);
            connection.setRequestProperty("Keyword", toUnicodeEscape(keyword));
            reader = null;
            // 获取数据流
            if (connection.getResponseCode() == HttpConnection.HTTP_OK) {
                reader = new InputStreamReader(connection.openDataInputStream(),
                        "UTF-8");
            } 
            
            // If the response code is not HTTP_OK, reader stays null and the parser reads nothing.
            BasicMusicContent[] musicArray = parser.songsParser(reader);
                home.showSearchResult(musicArray);
                
                // Keys restart at index 0 for each search, so a new result replaces entries stored
                // at the same index by the previous one.
                for( int i = 0 ;i < musicArray.length ; i ++){
                    // 成员结构的键值
                    String key = "Keyword.bmc" + i;  
                    // 添加到传星图的结构体中
                    picArrayhash.put(key, musicArray[i]);
                    // 保证albumUrl不为空
                    if(musicArray[i].getAlbumUrl().equals("null")){
                        // An album URL equal to the literal string "null" falls back to the cover
                        // URL, so the album request still has an address.
                        musicArray[i].setAlbumUrl(musicArray[i].getImgUrl());
                    }
                    // 添加同步下载的命令
                    HomeMidlet.requestQueue.push("<cmd>"+ musicArray[i].getImgUrl()
                            + "</cmd><name>"+key+"</name><type>songpic</type>",
                            "pic");
                    // Both requests carry the same key; the album one goes to the lowest-priority
                    // queue and so runs after all pending covers.
                    HomeMidlet.requestQueue.push("<cmd>"+ musicArray[i].getAlbumUrl()
                            + "</cmd><name>"+key+"</name><type>songalbum</type>",
                            "album");
                } 
        } catch (IOException ioe) {
           
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	}
    /**
     * 下载Xml数据
     */
    public void getXml(String url, String xmlKind) {
        // Downloads one XML document and dispatches on xmlKind; a kind not matched below is opened
        // and closed without parsing. The outer catch swallows any Exception, including failures
        // from close.
        try{
            connection = (HttpConnection) Connector.open(url);
            reader = null;
    
            try {
                // 获取数据流
                if (connection.getResponseCode() == HttpConnection.HTTP_OK) {
                    reader = new InputStreamReader(connection.openDataInputStream(),
                            "UTF-8");
                } 
     
                // menu, searchxml and ringtone only parse and show; songs, searchsongs, rankxml
                // and reXml also queue image requests per entry; activityxml, rankxml and reXml
                // store arrays on HomeMidlet and set a list flag first.
                if (xmlKind.equals("menu")) { // 分析菜单xml
                    parser.menuParser(reader);  
                    home.showMenu();
                }else if(xmlKind.equals("songs")){ // 歌曲的xml
                	// Same image queuing as getKeyWordXml, keyed "songs.bmc" plus index.
                	BasicMusicContent[] musicArray = parser.songsParser(reader);
                    home.showSongs(musicArray);
                    // 下载图片
                   
                    for( int i = 0 ;i < musicArray.length ; i ++){
                        // 成员结构的键值
                        String key = "songs.bmc" + i;  
                        // 添加到传星图的结构体中
                        picArrayhash.put(key, musicArray[i]);
                        // 保证albumUrl不为空
                        if(musicArray[i].getAlbumUrl().equals("null")){
                            musicArray[i].setAlbumUrl(musicArray[i].getImgUrl());
                        }
                        // 添加同步下载的命令
                        HomeMidlet.requestQueue.push("<cmd>"+ musicArray[i].getImgUrl()
                                + "</cmd><name>"+key+"</name><type>songpic</type>",
                                "pic");
                        HomeMidlet.requestQueue.push("<cmd>"+ musicArray[i].getAlbumUrl()
                                + "</cmd><name>"+key+"</name><type>songalbum</type>",
                                "album");
                    }  
                	}
                else if(xmlKind.equals("searchsongs")){// 搜索出来的歌曲数据
                	// The "searchsongs.bmc" prefix keeps these keys apart from the songs list's
                	// keys.
                	BasicMusicContent[] musicArray = parser.songsParser(reader);
                    home.showSearchResult(musicArray);
                   
                    // 下载图片
                    for( int i = 0 ;i < musicArray.length ; i ++){
                        // 成员结构的键值
                    	String key = "searchsongs.bmc" + i; 
                        // 添加到传星图的结构体中
                        picArrayhash.put(key, musicArray[i]);
                        // 保证albumUrl不为空
                        if(musicArray[i].getAlbumUrl().equals("null")){
                            musicArray[i].setAlbumUrl(musicArray[i].getImgUrl());
                        }
                        // 添加同步下载的命令
                        HomeMidlet.requestQueue.push("<cmd>"+ musicArray[i].getImgUrl()
                                + "</cmd><name>"+key+"</name><type>songpic</type>",
                                "pic");
                        HomeMidlet.requestQueue.push("<cmd>"+ musicArray[i].getAlbumUrl()
                                + "</cmd><name>"+key+"</name><type>songalbum</type>",
                                "album");
                    }  
                	}
                else if (xmlKind.equals("activityxml")) { 
                    HomeMidlet.activityArray = parser.activityPaser(reader);  
                    // 设置标志位
                    home.setListFlag("activity", true);
                    home.showActivity();
                    
                }else if (xmlKind.equals("rankxml")) { 
                    // 解析榜单数据
                    HomeMidlet.rankArray = (RankContent[])parser.rankPaser(reader,"rank");
                    try{
                        // Rank icons come from the bundled /rank.res by position: entry 0 gets
                        // "t1.png", entry 1 "t2.png", and so on; if the resource fails to open,
                        // icons are skipped but the list is still shown.
                        Resources r = Resources.open("/rank.res");
                                      // 给榜单图标添加图片
                       Image[] im = new Image[HomeMidlet.rankArray.length];
                        for(int i = 0 ; i < HomeMidlet.rankArray.length ;i ++){
                           im[i] = r.getImage("t"+(i+1)+".png");
                           HomeMidlet.rankArray[i].setImgRank(im[i]);
                        }
                   }catch(IOException ioe){}
                    // 设置标志位
                    home.setListFlag("rank", true);
    				// The list is shown before any image request is queued.
    				home.showRank();
                    // 下载图片
                    for( int i = 0 ;i < HomeMidlet.rankArray.length ; i ++){
                        // 成员结构的键值
                        String key = "HomeMidlet.rankArray" + i;  
                        // 添加到传星图的结构体中
                        picArrayhash.put(key, HomeMidlet.rankArray[i]);
                        // 保证albumUrl不为空
                        if(HomeMidlet.rankArray[i].getAlbumUrl().equals("null")){
                            HomeMidlet.rankArray[i].setAlbumUrl(HomeMidlet.rankArray[i].getImgUrl());
                        }
                        // 添加同步下载的命令
                        HomeMidlet.requestQueue.push("<cmd>"+ HomeMidlet.rankArray[i].getImgUrl()
                                + "</cmd><name>"+key+"</name><type>songpic</type>",
                                "pic");
                        HomeMidlet.requestQueue.push("<cmd>"+ HomeMidlet.rankArray[i].getAlbumUrl()
                                + "</cmd><name>"+key+"</name><type>songalbum</type>",
                                "album");
                    } 
                }else if (xmlKind.equals("reXml")) { 
                    // Same parser method as ranks, but with "basic" instead of "rank".
                    HomeMidlet.reArray = parser.rankPaser(reader,"basic");
                    // 设置标志位
                    home.setListFlag("rec", true);
                   
                    	home.showRecommand();
        			// 下载图片
                    for( int i = 0 ;i < HomeMidlet.reArray.length ; i ++){
                            // 成员结构的键值
                        String key = "HomeMidlet.reArray" + i;  
                            // 添加到传星图的结构体中
                        picArrayhash.put(key, HomeMidlet.reArray[i]);
                            // 保证albumUrl不为空
                        if(HomeMidlet.reArray[i].getAlbumUrl().equals("null")){
                        	HomeMidlet.reArray[i].setAlbumUrl(HomeMidlet.reArray[i].getImgUrl());
                        }
                        // 添加同步下载的命令
                        HomeMidlet.requestQueue.push("<cmd>"+ HomeMidlet.reArray[i].getImgUrl()
                                    + "</cmd><name>"+key+"</name><type>songpic</type>",
                                    "pic");
                        HomeMidlet.requestQueue.push("<cmd>"+ HomeMidlet.reArray[i].getAlbumUrl()
                                    + "</cmd><name>"+key+"</name><type>songalbum</type>",
                                    "album");
                    }

                }else if(xmlKind.equals("searchxml")){ // 搜索选项的xml数据
                    parser.searchParser(reader);
                    home.showSearchSubject();
                }else if(xmlKind.equals("ringtone")){ // 铃声的xml数据
                	// 分析种类
                	parser.ringtonPaser(reader);
                	home.showRingMenu();
                }
            } catch (IOException ioe) {
            } finally {
                if (reader != null) {
                    // Close can throw IOException, which reaches the outer catch.
                    reader.close();
                }
                if (connection != null) {
                    connection.close();
                }
            }
        }catch(Exception ex){}
    }


    /**
     * Sets the entry's cover, keyed by singer name: a hit in home.imgPool skips the network, a
     * download is cached, and a non-200 response falls back to "image.png" from the midlet's
     * resources.
     */
    public void getPic(String url, BasicMusicContent musicContent) throws IOException {
        // 关闭流时的异常原样向上抛出
        InputStream is = null;
        Image image = null;
        try {   
            // 判断内存中是否已缓存有图片
            Image cacheImage =(Image) home.imgPool.get(musicContent.getSinger());

            if(cacheImage == null){
                // In debug mode, if characters 18 to 20 of the URL are "net", the text from offset
                // 21 on is appended to a literal internal address; otherwise the text from offset
                // 11 on follows a literal prefix. A URL shorter than 21 characters makes substring
                // throw.
                if(HomeMidlet.debug){
                    // 调试时改用内网地址
                    if(url.substring(18, 21).equals("net")){
                        picConnection = (HttpConnection) Connector.open("http://"+"172.30.14.32"+url.substring(21));
                    }else{
                        picConnection = (HttpConnection) Connector.open("http://"+"172.30"+url.substring(11));                    
                    }  
                }else{
                    picConnection = (HttpConnection) Connector.open(url);   
                }
                // 当能下载到图片
                if (picConnection.getResponseCode() == HttpConnection.HTTP_OK) {
                    is = picConnection.openInputStream();

                    // 从流里边读出图片
                    image = Image.createImage(is);
                    // home.seqImg keeps cached singers in insertion order and bounds the cache at
                    // 15: with 15 recorded, the oldest key is dropped from seqImg and imgPool
                    // before the new one is added, so the count stays 15.
                    if (image != null) {
                        musicContent.setImg(image);
                        // 判断缓存池是否溢出
                        if((home.seqImg.size() +1) > 15){
                            // 从队列里边取出key
                            String key = (String)home.seqImg.firstElement();
                            // 删除key对应的图片池结构
                            home.seqImg.removeElementAt(0);
                             // 从缓存池里边删除缓存资源
                            home.imgPool.remove(key);                   
                            // 同步队列里边先进先出
                            home.imgPool.put(musicContent.getSinger(),image);  
                            // 添加到图片池里边
                            home.seqImg.addElement(musicContent.getSinger()); 
                        }else{
                            // 同步队列里边先进先出
                            home.imgPool.put(musicContent.getSinger(),image);  
                            // 添加到图片池里边
                            home.seqImg.addElement(musicContent.getSinger()); 
                        }
                        
                    }
                }else{
                	musicContent.setImg(HomeMidlet.res.getImage("image.png"));
                }
            }else{
                // Every entry with the same singer gets the same cached image object.
                musicContent.setImg(cacheImage);
            }      
        } catch (IOException ioe) {} finally {
        	
            // An IOException during download is swallowed and the entry keeps its old image;
            // exceptions from close reach the caller.
            if (is != null) {
                is.close();
            }
            if (picConnection != null) {
                picConnection.close();
            }     
        }
    }

    /**
     * Same flow as getPic for album art, keyed by CD name in home.albumPool with insertion order
     * in home.seqAlbumImg, bounded at 10 by albumPool's size.
     */
    public void getAlbumPic(String url, BasicMusicContent musicContent) throws IOException {
        // 关闭流时的异常原样向上抛出
        InputStream is = null;
        Image image = null;
        try {
            // 判断内存中是否已缓存有图片
            Image cacheImage =(Image) home.albumPool.get(musicContent.getCdName());

            if(cacheImage == null){
                // Debug mode always uses the offset-11 rewrite, without the "net" check used for
                // covers.
                if(HomeMidlet.debug){                
                    picConnection = (HttpConnection) Connector.open("http://"+"172.30"+url.substring(11));
                }else{
                    picConnection = (HttpConnection) Connector.open(url);   
                }
                // 当能下载到图片
                if (picConnection.getResponseCode() == HttpConnection.HTTP_OK) {
                    is = picConnection.openInputStream();

                    // 从流里边读出图片
                    image = Image.createImage(is);
                    if (image != null) {
                        musicContent.setAlbumImg(image);
                        // 判断缓存池是否溢出
                        if((home.albumPool.size() +1) > 10){
                            // 从队列里边取出key
                            String key = (String)home.seqAlbumImg.firstElement();
                            // 删除key对应的图片池结构
                            home.seqAlbumImg.removeElementAt(0);
                             // 从缓存池里边删除缓存资源
                            home.albumPool.remove(key);                   
                            // 同步队列里边先进先出
                            home.albumPool.put(musicContent.getCdName(),image);  
                            // 添加到图片池里边
                            home.seqAlbumImg.addElement(musicContent.getCdName()); 
                        }else{
                            // 同步队列里边先进先出
                            home.albumPool.put(musicContent.getCdName(),image);  
                            // 添加到图片池里边
                            home.seqAlbumImg.addElement(musicContent.getCdName()); 
                        }
                    }
                }else{
                	musicContent.setAlbumImg(HomeMidlet.res.getImage("image.png"));
                }
            }else{
                musicContent.setAlbumImg(cacheImage);
            }        
        } catch (IOException ioe) {} finally {
            if (is != null) {
                is.close();
            }
            if (picConnection != null) {
                picConnection.close();
            }      
        }
    }
    
    // 将中文转换为unicode码的形式   ---
    private static String toUnicodeEscape(String str) {
        // Copies characters up to 127 as they are and writes any other as a backslash, 'u' and
        // four lowercase hex digits.
        StringBuffer sb = new StringBuffer();
        try{
        for (int i=0; i<str.length(); i++) {
            if (str.charAt(i) > 127) {
                sb.append("\\");
                sb.append('u');
                    
                // 取字符的十六进制编码，反转后补零到4位
                String strTemp = Integer.toHexString(str.charAt(i));
                // toHexString gives no leading zeros, so the digits are reversed, padded with '0'
                // at the end and read back from index 3 down to 0, which left-pads them: 'é'
                // (0xE9) gives "e9", then "9e", then "9e00", read back as "00e9". A char has 16
                // bits, so there are never more than four digits.
                StringBuffer sb1 = new StringBuffer(strTemp);
                sb1.reverse();
                int length=sb1.length();
                for(int j=0;j<4-length;j++)
                    sb1.append('0');
                 
                // 倒序取回4位十六进制字符
                for (int j=0; j<4; j++) {
                    sb.append(sb1.charAt(3-j));
                }
             } else {
                 sb.append(str.charAt(i));
             }
        }
        }catch(Exception e){}
        return sb.toString();
    }
}
