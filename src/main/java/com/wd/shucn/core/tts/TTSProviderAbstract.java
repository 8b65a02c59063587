package com.wd.shucn.core.tts;

import android.content.Context;

import com.wd.shucn.service.TTSReadService;

import java.util.List;

/**
 * Holds one speech engine and speaks for the read-aloud service: the service binds itself, then
 * hands over the paragraphs to speak and the index to start at.
 */
public abstract class TTSProviderAbstract {

    public abstract TTSInterface getTts();

    public abstract void setTts(TTSInterface tts);

    /**
     * Builds the engine unless one exists.
     */
    public abstract void init(Context context);

    /**
     * The service that the engine's progress is reported to.
     */
    public abstract void bindReadAloudService(TTSReadService service);

    /**
     * Speaks the paragraphs from index start on, in order.
     */
    public abstract void say(int start, List<String> paragraphs);
}
