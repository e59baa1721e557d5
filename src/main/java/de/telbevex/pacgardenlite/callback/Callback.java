package de.telbevex.pacgardenlite.callback;

/**
 * What the platform does for the game: the launcher hands it in, the full version screen calls it.
 */
public interface Callback
{
    
    public void openFullVersionPage();
    
}
