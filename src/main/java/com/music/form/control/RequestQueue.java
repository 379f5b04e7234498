/*
 * Holds pending download requests in three FIFO queues and wakes the worker thread when new work
 * arrives. push and pop synchronize on the queue, and pop serves commands before cover requests
 * and cover requests before album requests. push notifies through the server's own monitor only
 * while runStatus shows the worker idle.
 */
package com.music.form.control;

import java.util.Vector;

/**
 * 队列命令
 */
public class RequestQueue {
    private Vector cmdQueue = new Vector(); // 存储命令的队列
    
    private Vector picQueue = new Vector(); // 存储图片的队列
    
    private Vector albumQueue = new Vector(); // 存储专辑的队列

    private HttpConnectServer server;

    public RequestQueue(HttpConnectServer server) {
        this.server = server;
    }

    /*
     * 从命令处将命令放入队列 cmd是命令,type是对列的类型
     */
    public synchronized void push(Object cmd, String type) {
        // An unmatched type stores nothing, but the wake-up below still runs.
        if (type.equals("cmd")) {
            cmdQueue.addElement(cmd);
        } else if (type.equals("pic")) {
            picQueue.addElement(cmd);
        }else if(type.equals("album")){
            albumQueue.addElement(cmd);
        }

        // runStatus==false说明现在已经没事可做，线程处于休眠状态
        if (!server.runStatus) {
            // sendCommand holds this monitor until it waits, so notify only runs once the worker
            // is waiting or outside that method.
            synchronized (server) {
                server.notify();
            }
            server.runStatus = true;
        }
    }

    // 在服务器处，将命令从队列中取出给线程去处理
    public synchronized Object pop() {
        // Call only when empty() is false: with all three queues empty, firstElement on albumQueue
        // throws NoSuchElementException.
        Object cmd = null;
        if (cmdQueue.size() != 0) { // 命令队列优先
            cmd = cmdQueue.firstElement();
            cmdQueue.removeElementAt(0);
        } else if (picQueue.size() != 0) {
            cmd = picQueue.firstElement();
            picQueue.removeElementAt(0);
        }else {
            cmd = albumQueue.firstElement();
            albumQueue.removeElementAt(0);
        }
        return cmd;
    }

    // 队列是否空
    public boolean empty() {
        if (cmdQueue.size() == 0 && picQueue.size() == 0 && albumQueue.size() == 0 )
            return true;
        else
            return false;
    }
}
