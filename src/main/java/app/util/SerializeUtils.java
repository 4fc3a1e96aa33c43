/*
 * Makes deep copies by serializing an object graph into an in-memory byte array and reading it
 * back as new objects.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class SerializeUtils {

    /**
     * <p>Function:实现深克隆<p/>
     */
    public static <T extends Serializable> T deepCopy(T src){
        try {
            // 将对象写到流里
            ByteArrayOutputStream byteOutputStream=new ByteArrayOutputStream();
            ObjectOutputStream oos=new ObjectOutputStream(byteOutputStream);
            // Every object reachable from src must be Serializable; otherwise writeObject throws
            // an IOException and the method returns null.
            oos.writeObject(src);
            // 从流里读出来
            ByteArrayInputStream byteInputStream=new ByteArrayInputStream(byteOutputStream.toByteArray());
            ObjectInputStream ois=new ObjectInputStream(byteInputStream);
            // Transient fields come back with default values, since serialization skips them.
            return (T) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * T is unbounded, so the compiler does not check serializability; the list class and every
     * element must still be Serializable at runtime, or null is returned.
     */
    public static <T> List<T> deepCopyList(List<T> ts){
        //将对象写入到流中
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteOutputStream);
            objectOutputStream.writeObject(ts);
            //从流中读取
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(byteOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteInputStream);
            return (List<T>) objectInputStream.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

}
