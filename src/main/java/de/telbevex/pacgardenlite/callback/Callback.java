package de.telbevex.pacgardenlite.callback;

/**
 * Single no-argument action that callers hand around to be run.
 */
public interface Callback
{
    
    public void run();
    
}
