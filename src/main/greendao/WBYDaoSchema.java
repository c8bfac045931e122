/*
 * Declares the app's database tables for greenDAO and writes their Java classes into the directory
 * given as the first argument. Each entity is created through entity(), so it gets an
 * autoincrement long id before its own properties. Changing a property here changes the entity
 * classes and DAOs that the activities call.
 */
import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

import java.io.File;

// Build-time greenDAO schema: writes the db entities, DAOs, DaoMaster and DaoSession into args[0].
public class WBYDaoSchema {

    public static void main(String[] args) throws Exception {
        // Schema version 1; the string is the Java package the written classes go into.
        Schema schema = new Schema(1, "com.velrovan.screen.db");

        Entity user = entity(schema, "UserData");
        user.addLongProperty("userId");
        user.addStringProperty("nick");
        user.addStringProperty("headPhoto");
        user.addStringProperty("sign");
        // notNull properties become primitive fields, so an unset birth, age, sex or height reads
        // as 0 rather than null. The other properties are boxed types or String and can be null.
        user.addLongProperty("birth").notNull();
        user.addIntProperty("age").notNull();
        user.addByteProperty("sex").notNull();
        user.addStringProperty("job");
        user.addStringProperty("education");
        user.addStringProperty("city");
        user.addStringProperty("home");
        user.addIntProperty("height").notNull();
        user.addStringProperty("socialWill");

        Entity life = entity(schema, "LifeImageData");
        life.addLongProperty("userId");
        life.addLongProperty("lifeId");
        life.addIntProperty("type").notNull();
        life.addStringProperty("title");
        life.addStringProperty("context");
        life.addStringProperty("photo");

        Entity chat = entity(schema, "Chat");
        chat.addIntProperty("chatType").notNull();
        chat.addLongProperty("userId");
        chat.addStringProperty("userHeadPhoto");
        chat.addLongProperty("toUserId");
        chat.addStringProperty("toUserNick");
        chat.addStringProperty("toUserHeadPhoto");
        chat.addStringProperty("content");
        chat.addLongProperty("time").notNull();
        chat.addIntProperty("type").notNull();
        chat.addBooleanProperty("isSend").notNull();

        Entity comment = entity(schema, "VideoComment");
        comment.addLongProperty("userId");
        comment.addStringProperty("head");
        comment.addStringProperty("nick");
        comment.addStringProperty("url");
        comment.addStringProperty("comment");
        comment.addBooleanProperty("isLike").notNull();

        Entity gift = entity(schema, "GiftData");
        gift.addLongProperty("userId");
        gift.addIntProperty("stickNum").notNull();
        gift.addIntProperty("bananaNum").notNull();

        // This entity has only its id and a userId column.
        entity(schema, "UnLikeData").addLongProperty("userId");

        // DaoGenerator rejects an output directory that does not exist, so the directory is
        // created first. Running with no argument fails here on args[0].
        new File(args[0]).mkdirs();
        new DaoGenerator().generateAll(schema, args[0]);
    }

    private static Entity entity(Schema schema, String name) {
        Entity entity = schema.addEntity(name);
        // Every entity gets its primary key here, before any of its own properties.
        entity.addIdProperty().autoincrement();
        return entity;
    }
}
