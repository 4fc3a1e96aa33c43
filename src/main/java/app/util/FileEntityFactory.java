/*
 * Creates a new file record stamped with the current time.
 */
package app.util;

import cn.cyroro.scanner.db.NewFileEntity;

public class FileEntityFactory {


    public static NewFileEntity createFileEntity(String imgPath,int type){
        long time = System.currentTimeMillis();
        final NewFileEntity entity = new NewFileEntity();
        entity.setCreateTime(time);
        entity.setUpdateTime(time);
        entity.setFilePath(imgPath);
        entity.setType(type);
        // The name joins the time, a random double in [2, 100001) and "_IMG"; time 1000 with
        // random 0.5 gives "1000_50001.5_IMG".
        entity.setName(time + "_" +  (Math.random() * (99999 - 1 + 1) + 1 + 1)+"_IMG");
        return entity;
    }
}
