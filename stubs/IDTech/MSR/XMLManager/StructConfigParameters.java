/*
 * Stand-in for the reader profile of the IDTech uniMag SDK (IDTech.MSR.XMLManager), which no
 * registry serves: holds the settings the shell's readers give it.
 */
package IDTech.MSR.XMLManager;

public class StructConfigParameters {
    private short directionOutputWave;
    private int frequenceInput;
    private int frequenceOutput;
    private int waveDirection;
    private short highThreshold;
    private short lowThreshold;
    private short min;
    private short max;
    private int baudRate;
    private short preAmbleFactor;
    private short powerupLastBeforeCMD;
    private short volumeLevelAdjust;

    public void setDirectionOutputWave(short value) { directionOutputWave = value; }

    public void setFrequenceInput(int value) { frequenceInput = value; }

    public void setFrequenceOutput(int value) { frequenceOutput = value; }

    public void setWaveDirection(int value) { waveDirection = value; }

    public void sethighThreshold(short value) { highThreshold = value; }

    public void setlowThreshold(short value) { lowThreshold = value; }

    public void setMin(short value) { min = value; }

    public void setMax(short value) { max = value; }

    public void setBaudRate(int value) { baudRate = value; }

    public void setPreAmbleFactor(short value) { preAmbleFactor = value; }

    public void setPowerupLastBeforeCMD(short value) { powerupLastBeforeCMD = value; }

    public void setVolumeLevelAdjust(short value) { volumeLevelAdjust = value; }
}
