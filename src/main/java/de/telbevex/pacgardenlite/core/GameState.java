package de.telbevex.pacgardenlite.core;

/**
 * Lazily created singleton for shared run state, timers and volume; every setter is visible
 * game-wide.
 */
public class GameState
{
    
    // Singleton
    private static GameState instance;
    
    // Aktueller Zustand
    private boolean paused;
    private boolean dead;
    private de.telbevex.pacgardenlite.model.GameState state;
    
    // Zeit und Wege
    private float time;
    private float distance;
    private float speed;
    private float speedBonus;
    private boolean active;
    private boolean won;
    
    // Aktuelle Level und Anzahl der Pellets
    private int lives;
    private int level;
    private int pellets;
    private int score;
    
    private int combo;
    private float timerA;
    private float timerB;
    private float timerC;
    private int powerCount;
    private float bonus;
    
    private float dropSpeed;
    private float alpha;
    
    private float driftX;
    private float driftY;
    private float driftZ;
    
    private float offsetX;
    
    // Volume Level
    private float soundVolume;
    private float musicVolume;

    private GameState()
    {
        // Volumes are set outside initFields, so resetting through initFields keeps the player's
        // volume.
        initFields();
        this.soundVolume = 0.5f;
        this.musicVolume = 0.5f;
    }
    
    public static GameState getInstance()
    {
        if (instance == null)
        {
            instance = new GameState();
        }
        return instance;
    }

	public float getOffsetX() {
		return offsetX;
	}
	
	/**
	 * Not clamped; repeated calls can drive alpha below zero.
	 */
	public void reduceAlpha(float d) {
		 this.alpha -= d;
		
	}

	public float getSoundVolume() {
		return soundVolume;
	}

	public void reduceDriftX(float f) {
		this.driftX -= f;
		
	}

	public float getMusicVolume() {
		return musicVolume;
	}
	
	public void incrementCombo() {
		this.combo++;
		
	}
	public void incrementPellets() {
		this.pellets++;
		
	}

    public void incrementPowerCount() {
		this.powerCount++;		
	}

	public void decrementCombo() {
		this.combo--;	
	}

	public void decrementPowerCount() {
		this.powerCount--;	
	}
	
	public void decrementPellets() {
		this.pellets--;	
	}
    
    /**
     * Full reset for a new game: lives 1, level 0, score 0, combo 1. Volumes are untouched.
     */
    public void initFields()
    {
        this.dead = false;
        this.paused = false;
        this.state =  de.telbevex.pacgardenlite.model.GameState.WaitToStart;
        
        // Zeit und Wege
        this.time = 0;
        this.distance = 0;
        this.speed = 0f;
        this.speedBonus = 0;
        this.active = true;
        this.won = false;
        
        // Aktuelle Level und Anzahl der Pellets
        this.lives = 1;
        this.level = 0;

        this.pellets = 0;
        this.score = 0;
        
        // Combo starts at 1, not 0. Only initFields resets it; resetLevel and resetState do not.
        this.combo = 1;
        this.bonus = 0;
        this.timerA = 0;
        this.timerC = 0;
        this.timerB = 0;
        this.powerCount = 0;
        
        // 3.5 is the same value resetLevel and resetState restore.
        this.dropSpeed = 3.5f;
        this.alpha =  0.5f;
        
        this.driftX = 0;
        this.driftY = 0;
        this.driftZ = 0;
        
        this.offsetX = 0;
    }
  
	public void setTime(float time) {
		this.time = time;
	}
	
    /**
     * Between levels: sets lives and clears timers and drift, but keeps score, level, combo and
     * powerCount.
     */
    public void resetLevel(int lives)
    {
        setLives(lives);
        setActive(true);
        setWon(false);
        setTime(0);
        setDistance(0);
        setSpeedBonus(0);
        setPellets(0);
        setTimerA(0);
        setTimerB(0);
        setTimerC(0);
        setBonus(0);
        setDropSpeed(3.5f);
        setAlpha(0.5f);
        setDriftX(0);
        setDriftY(0);
        setDriftZ(0);
    }

    public void setState(de.telbevex.pacgardenlite.model.GameState state)
    {
        this.state = state;
    }

    public void setPaused(boolean paused) 
    {
        this.paused = paused;
    }
    
    /**
     * Like resetLevel, but lives and alpha keep their current values.
     */
    public void resetState()
    {
        setActive(true);
        setWon(false);
        setTime(0);
        setDistance(0);
        setSpeedBonus(0);
        setPellets(0);
        setTimerA(0);
        setTimerB(0);
        setTimerC(0);
        setBonus(0);
        setDropSpeed(3.5f);
        setDriftX(0);
        setDriftY(0);
        setDriftZ(0);
    }
    
    public void setDistance(float distance)
    {
        this.distance = distance;
    }
    
    public void setLevel(int level)
    {
        this.level = level;
    }
    
    public void setDead(boolean dead)
    {
        this.dead = dead;
    }
    
    public void setSpeed(float speed)
    {
        this.speed = speed;
    }

    public void setLives(int lives) 
    {
        this.lives = lives;
    }
    
    public void setActive(boolean active)
    {
        this.active = active;
    }

    public boolean isPaused() 
    {
        return paused;
    }

    public void setSpeedBonus(float speedBonus) 
    {
        this.speedBonus = speedBonus;
    }
    
    public void setPowerCount(int powerCount)
    {
        this.powerCount = powerCount;
    }
    
    public void setWon(boolean won)
    {
        this.won = won;
    }

    public boolean isDead() 
    {
        return dead;
    }

    public de.telbevex.pacgardenlite.model.GameState getState()
    {
        return state;
    }

    public void setBonus(float bonus) 
    {
        this.bonus = bonus;
    }
    
    public void setPellets(int pellets) {
        this.pellets = pellets;
    }
    
    public float getTime()
    {
        return time;
    }

    public void setTimerA(float timerA) 
    {
        this.timerA = timerA;
    }
    public void addScore(int score)
    {
        this.score += score;
    }

    public float getDistance() 
    {
        return distance;
    }

    public void setTimerC(float timerC) 
    {
        this.timerC = timerC;
    }

    public float getSpeed() 
    {
        return speed;
    }

    public void setTimerB(float timerB) 
    {
        this.timerB = timerB;
    }

    public float getSpeedBonus() 
    {
        return speedBonus;
    }

    public void setDropSpeed(float dropSpeed) 
    {
        this.dropSpeed = dropSpeed;
    }

    public int getLevel()
    {
        return level;
    }
    
    public void setAlpha(float alpha) 
    {
        this.alpha = alpha;
    }
    
    public int getPellets() 
    {
        return pellets;
    }
    
    public void setDriftX(float driftX) 
    {
        this.driftX = driftX;
    }

    public int getLives() 
    {
        return lives;
    }

    public void setDriftY(float driftY) 
    {
        this.driftY = driftY;
    }

    public int getScore() 
    {
        return score;
    }

    public void setDriftZ(float driftZ) 
    {
        this.driftZ = driftZ;
    }

	public int getCombo() {
		return combo;
	}

	public void setSoundVolume(float f) {
		this.soundVolume = f;
	}

	public boolean isActive() {
		return active;
	}

	public void setMusicVolume(float f) {
	this.musicVolume = f;
	}

	public void addTime(float delta) {
		this.time += delta;
	}

	public boolean hasWon() {
		return won;
	}

	public float getBonus() {
		return bonus;
	}

	public void addDistance(float delta) {
		this.distance += delta;
	}

	public float getTimerA() {
		return timerA;
	}

	public void addSpeed(float f) {
		this.speed += f;
	}

	public float getTimerC() {
		return timerC;
	}

	public void addSpeedBonus(float f) {
		this.speedBonus += f;
	}

	public float getTimerB() {
		return timerB;
	}

	public void addBonus(float f) {
		this.bonus += f;
	}

	public int getPowerCount() {
		return powerCount;
	}

	public void addDriftY(float f) {
		this.driftY += f;
	}

	public float getDropSpeed() {
		return this.dropSpeed;
	}

	public void addDriftZ(float f) {
		this.driftZ += f;
	}

	public float getAlpha() {
		return alpha;
	}

	/**
	 * Timers count down by subtraction with no floor; readers must check for values at or below
	 * zero.
	 */
	public void reduceTimerA(float timerA) {
		this.timerA -= timerA;
	}

	public float getDriftX() {
		return driftX;
	}

	public void reduceTimerC(float timerC) {
		this.timerC -= timerC;	
	}

	public float getDriftY() {
		return driftY;
	}

	/**
	 * Subtracts from timerB whatever the parameter is called.
	 */
	public void reduceTimerB(float timerC) {
		this.timerB -= timerC;
		
	}

	public float getDriftZ() {
		return driftZ;
	}

	public void reduceDropSpeed(float dropSpeed) {
		this.dropSpeed -= dropSpeed;
		
	}
    
}
