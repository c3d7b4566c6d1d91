-- The question database that ships with the app. The build runs it through sqlite3 into the
-- asset exammaindb.s3db, which DatabaseHelper copies on the first start.
-- Text flags: Pools.Active, QuestionTypes.Active, Answers.IsCorrect and IsSelected hold 'True'
-- or 'False'; Questions.Active and Marked hold 1 or 0.
PRAGMA user_version = 11;

CREATE TABLE Pools (Id TEXT PRIMARY KEY, ExamId TEXT, Name TEXT, Description TEXT,
  TimeLimit INTEGER, PassingPercent INTEGER, Active TEXT, CreatedBy TEXT, CreatedDate TEXT);
CREATE TABLE QuestionTypes (Id TEXT PRIMARY KEY, QuestionType TEXT, Active TEXT);
CREATE TABLE Questions (Id TEXT PRIMARY KEY, DisplayId TEXT, PoolId TEXT, QuestionTypeId TEXT,
  CategoryId TEXT, ExhibitId TEXT, Question TEXT, Explanation TEXT, Reference TEXT,
  Active INTEGER, Marked INTEGER, Comment TEXT, Approved TEXT, CreatedBy TEXT, CreatedDate TEXT);
CREATE TABLE Answers (Id TEXT PRIMARY KEY, QuestionId TEXT, Answer TEXT, Explanation TEXT,
  IsSelected TEXT, IsCorrect TEXT, Active TEXT, CreatedBy TEXT, CreatedDate TEXT);
CREATE TABLE History (Id TEXT PRIMARY KEY, PoolId TEXT, FormatId TEXT, NumberQuestions INTEGER,
  NumberAnswered INTEGER, NumberCorrect INTEGER, DateTaken TEXT);
CREATE TABLE MainState (PoolId TEXT PRIMARY KEY, CurrentIndex INTEGER, CurrentTimeLimit INTEGER);

INSERT INTO QuestionTypes VALUES ('t1', 'Single Answer', 'True');
INSERT INTO QuestionTypes VALUES ('t2', 'Multiple Answer', 'True');

INSERT INTO Pools VALUES ('p1', 'fa4f7765-106b-4f9e-817d-e8137cf33b41', 'Installation and Upgrade', 'Installing, upgrading and migrating', 1800000, 70, 'True', 'admin', '2011-01-10');
INSERT INTO Pools VALUES ('p2', 'fa4f7765-106b-4f9e-817d-e8137cf33b41', 'Networking and Security', 'Network settings, encryption and access', 2700000, 70, 'True', 'admin', '2011-01-10');
INSERT INTO Pools VALUES ('p3', 'fa4f7765-106b-4f9e-817d-e8137cf33b41', 'Recovery and Maintenance', 'Performance, backup and recovery', 3600000, 70, 'True', 'admin', '2011-01-10');
INSERT INTO Pools VALUES ('p4', 'fa4f7765-106b-4f9e-817d-e8137cf33b41', 'Retired Questions', 'No longer offered', 600000, 70, 'False', 'admin', '2011-01-10');

INSERT INTO Questions VALUES ('q101', '101', 'p1', 't1', NULL, NULL, 'What is the least memory that the 32-bit edition of Windows 7 needs?', 'The 32-bit edition needs 1 GB of RAM; the 64-bit edition needs 2 GB.', NULL, 1, 0, NULL, 'True', 'admin', '2011-01-10');
INSERT INTO Questions VALUES ('q102', '102', 'p1', 't2', NULL, NULL, 'Which tools move user files and settings from Windows XP to Windows 7? (Choose two.)', 'Windows Easy Transfer moves them one computer at a time; USMT scripts the move for many computers.', NULL, 1, 0, NULL, 'True', 'admin', '2011-01-10');
INSERT INTO Questions VALUES ('q103', '103', 'p1', 't1', NULL, NULL, 'Which command removes the unique security identifier of a reference computer before it is imaged?', 'sysprep /generalize removes the computer''s unique details, so the image can go to many computers.', NULL, 1, 0, NULL, 'True', 'admin', '2011-01-10');
INSERT INTO Questions VALUES ('q201', '201', 'p2', 't1', NULL, NULL, 'Which command shows the IPv4 and IPv6 addresses of every network adapter?', 'ipconfig /all lists every adapter with its addresses, gateway and DNS servers.', NULL, 1, 0, NULL, 'True', 'admin', '2011-01-10');
INSERT INTO Questions VALUES ('q202', '202', 'p2', 't2', NULL, NULL, 'Which features encrypt data on a Windows 7 Enterprise computer? (Choose two.)', 'BitLocker encrypts whole volumes and EFS encrypts single files and folders.', NULL, 1, 0, NULL, 'True', 'admin', '2011-01-10');
INSERT INTO Questions VALUES ('q203', '203', 'p2', 't1', NULL, NULL, 'Which feature limits the programs that standard users can run, by publisher, path or file hash?', 'AppLocker rules allow or deny programs by publisher, path or file hash.', NULL, 1, 0, NULL, 'True', 'admin', '2011-01-10');
INSERT INTO Questions VALUES ('q301', '301', 'p3', 't1', NULL, NULL, 'Which feature returns system files and settings to an earlier state without changing personal documents?', 'System Restore rolls back system files, programs and registry settings, not documents.', NULL, 1, 0, NULL, 'True', 'admin', '2011-01-10');
INSERT INTO Questions VALUES ('q302', '302', 'p3', 't2', NULL, NULL, 'Which tools show why a Windows 7 computer runs slowly? (Choose two.)', 'Performance Monitor and Resource Monitor show how processor, memory, disk and network are used.', NULL, 1, 0, NULL, 'True', 'admin', '2011-01-10');
INSERT INTO Questions VALUES ('q303', '303', 'p3', 't1', NULL, NULL, 'Which Advanced Boot Options entry starts Windows with the last settings that worked?', 'Last Known Good Configuration loads the registry settings of the last successful logon.', NULL, 1, 0, NULL, 'True', 'admin', '2011-01-10');
INSERT INTO Questions VALUES ('q401', '401', 'p4', 't1', NULL, NULL, 'Which edition of Windows 7 includes BitLocker?', 'BitLocker comes with the Ultimate and Enterprise editions.', NULL, 1, 0, NULL, 'True', 'admin', '2011-01-10');

INSERT INTO Answers VALUES ('a101a', 'q101', '1 GB', NULL, 'False', 'True', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a101b', 'q101', '512 MB', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a101c', 'q101', '2 GB', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a102a', 'q102', 'Windows Easy Transfer', NULL, 'False', 'True', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a102b', 'q102', 'User State Migration Tool (USMT)', NULL, 'False', 'True', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a102c', 'q102', 'Disk Management', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a103a', 'q103', 'sysprep /generalize', NULL, 'False', 'True', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a103b', 'q103', 'bcdedit /set', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a103c', 'q103', 'imagex /capture', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a201a', 'q201', 'ipconfig /all', NULL, 'False', 'True', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a201b', 'q201', 'netstat -a', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a201c', 'q201', 'tracert', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a202a', 'q202', 'BitLocker Drive Encryption', NULL, 'False', 'True', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a202b', 'q202', 'Encrypting File System (EFS)', NULL, 'False', 'True', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a202c', 'q202', 'Windows Defender', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a203a', 'q203', 'AppLocker', NULL, 'False', 'True', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a203b', 'q203', 'User Account Control', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a203c', 'q203', 'Windows Firewall', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a301a', 'q301', 'System Restore', NULL, 'False', 'True', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a301b', 'q301', 'Disk Cleanup', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a301c', 'q301', 'Check Disk', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a302a', 'q302', 'Performance Monitor', NULL, 'False', 'True', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a302b', 'q302', 'Resource Monitor', NULL, 'False', 'True', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a302c', 'q302', 'Disk Defragmenter', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a303a', 'q303', 'Last Known Good Configuration', NULL, 'False', 'True', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a303b', 'q303', 'Safe Mode', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a303c', 'q303', 'Debugging Mode', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a401a', 'q401', 'Ultimate', NULL, 'False', 'True', 'True', 'admin', '2011-01-10');
INSERT INTO Answers VALUES ('a401b', 'q401', 'Home Premium', NULL, 'False', 'False', 'True', 'admin', '2011-01-10');
