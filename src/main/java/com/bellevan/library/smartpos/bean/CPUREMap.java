/*
 * Holds CPUREBean records in a string-keyed HashMap, with static helpers that turn such a map into
 * Java-serialized bytes and back. The helpers act only on their arguments and never on AIDBeanMap.
 * Bytes produced by writeAIDMap are the input readAIDMap expects. Failures are printed and turned
 * into a null result rather than thrown.
 */
package com.bellevan.library.smartpos.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

/***
 * pure
 */
public class CPUREMap implements Serializable {

    /**
     * Empty on construction. setPUREMap keeps the given reference, so the caller's map and this
     * one are the same object.
     */
    private HashMap<String,CPUREBean> AIDBeanMap = null;


    public CPUREMap() {
        super();
        AIDBeanMap = new HashMap<String, CPUREBean>() {};
    }


    public HashMap<String, CPUREBean> getPUREMap() {
        return AIDBeanMap;
    }


    public void setPUREMap(HashMap<String,CPUREBean> map) {
        this.AIDBeanMap = map;
    }


    /**
     * Returns null if a stored value cannot be serialized.
     */
    public static byte[] writeAIDMap(HashMap<String,CPUREBean> map){
        byte[] data = null;
        try {
            ByteArrayOutputStream bOut=new ByteArrayOutputStream();
            ObjectOutputStream o =new ObjectOutputStream(bOut);
            o.writeObject(map);
            data = bOut.toByteArray();

            bOut.close();
            o.close();
        } catch (Exception e) {
            System.out.println("writPUREMap"+e.getMessage());
            e.printStackTrace();
        }
        return data;
    }


    /**
     * Returns null for cut-off data (EOFException), null data or any other read failure. Entry
     * types are unchecked until the entries are used.
     */
    public static HashMap<String,CPUREBean> readAIDMap(byte[] data) {
        HashMap<String,CPUREBean> map = null;
        try {
            ByteArrayInputStream bIn=new ByteArrayInputStream(data);
            ObjectInput in=new ObjectInputStream(bIn);
            map = (HashMap<String,CPUREBean>)in.readObject();

            bIn.close();
            in.close();
        } catch(EOFException e){
            System.out.println("EOFException:");
        }catch (Exception e) {
            System.out.println("readPURETransTableList"+e.getMessage());
            e.printStackTrace();
        }
        return map;
    }
}
